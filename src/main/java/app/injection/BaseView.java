package app.injection;

/**
 * Marks a fragment whose fields the app's injector sets when the fragment attaches.
 */
public interface BaseView {
}
