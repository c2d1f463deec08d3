/*
 * Error state for chat items that holds one Throwable and compares, hashes and prints by it.
 */
package app.chat7;

public final class ChatItemsError extends ChatItemsState {

    public final Throwable error;

    public ChatItemsError(Throwable error) {
        this.error = error;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ChatItemsError) {
                ChatItemsError that = (ChatItemsError) other;
                // Two instances are equal when their errors are equal; equals and hashCode both
                // dereference error, so it must not be null.
                if (this.error.equals(that.error)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public String toString() {
        return "Error(error=" + this.error + ")";
    }
}
