package errors;

/**
 * A failed data operation as the callbacks receive it. getMessage() is shown to the user, so it
 * is never null.
 */
public class FolderError extends Exception {

    public FolderError(Throwable cause) {
        super(cause);
    }

    @Override
    public String getMessage() {
        // Throwable(cause) stores cause.toString() as the message, so this is null only when the
        // cause is null.
        String message = super.getMessage();
        // The fallback uses the runtime class, for example "OperationFailure" for that subclass.
        return message != null ? message : getClass().getSimpleName();
    }
}
