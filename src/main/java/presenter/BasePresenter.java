package presenter;

/**
 * Holds the attached view of a presenter. Commands reach the view only while one is attached.
 */
public abstract class BasePresenter {

    /**
     * The view is untyped. Each executeCommand call casts it to the view type its command expects.
     */
    protected Object view;

    public interface ViewCommand<V> {
        void apply(V view);
    }

    public void attachView(Object view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    @SuppressWarnings("unchecked")
    protected <V> void executeCommand(ViewCommand<V> command) {
        // With no view attached, the command is dropped, not queued. An attached view of another
        // type fails with ClassCastException inside apply.
        if (view != null) {
            command.apply((V) view);
        }
    }
}
