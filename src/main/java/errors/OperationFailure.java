package errors;

/**
 * Wraps the exception a database task threw.
 */
public class OperationFailure extends FolderError {

    /**
     * With a null cause, getMessage() returns "OperationFailure".
     */
    public OperationFailure(Exception cause) {
        super(cause);
    }
}
