package boards;

/**
 * Makes the presenter of the playbook's folder view, which needs no data operations.
 */
public final class BoardsHelper {
    /**
     * There are no instances, and only the static factory is used.
     */
    private BoardsHelper() {
    }

    public static CategorizedBoardsPresenter createPresenter() {
        return new CategorizedBoardsPresenter();
    }
}
