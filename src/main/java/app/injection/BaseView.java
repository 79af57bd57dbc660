package app.injection;

/**
 * Marks a fragment whose fields are injected when it is attached.
 */
public interface BaseView {
}
