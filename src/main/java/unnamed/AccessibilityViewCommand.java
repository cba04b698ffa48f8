package unnamed;

import android.os.Bundle;
import android.view.View;

/**
 * A command that can be executed on a view.
 */
public interface AccessibilityViewCommand {
    /**
     * Performs the command on the given view.
     *
     * @param view      The view to perform the command on.
     * @param arguments Optional arguments to pass in when performing the command.
     * @return Whether the action was performed.
     */
    boolean perform(View view, ViewCommandArguments arguments);

    /**
     * Helper class for {@link #perform(View, ViewCommandArguments)}.
     * A {@code ViewCommandArguments} class is used to store the arguments
     * which need to be supplied to {@link #perform(View, ViewCommandArguments)}.
     */
    abstract class ViewCommandArguments {
        /**
         * Every getter reads this bundle directly, so setArguments must be called before any
         * getter or it throws NullPointerException.
         */
        public Bundle arguments;

        public void setArguments(Bundle bundle) {
            arguments = bundle;
        }
    }

    /**
     * Arguments for setting a text selection.
     */
    final class SelectionArguments extends ViewCommandArguments {

        /**
         * @return The selection start index.
         */
        public int getSelectionStart() {
            // Bundle.getInt returns 0 when the key is absent, so a missing value reads as index 0.
            return arguments.getInt("ACTION_ARGUMENT_SELECTION_START_INT");
        }

        /**
         * @return The selection end index.
         */
        public int getSelectionEnd() {
            return arguments.getInt("ACTION_ARGUMENT_SELECTION_END_INT");
        }
    }

    /**
     * Text to place into the view; getCharSequence returns null if the key was never stored.
     */
    final class SetTextArguments extends ViewCommandArguments {

        public CharSequence getText() {
            return arguments
                    .getCharSequence("ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE");
        }
    }

    /**
     * Row and column of a collection item; each reads 0 when its key is absent.
     */
    final class CollectionItemArguments extends ViewCommandArguments {

        public int getColumn() {
            return arguments
                    .getInt("android.view.accessibility.action.ARGUMENT_COLUMN_INT");
        }

        public int getRow() {
            return arguments
                    .getInt("android.view.accessibility.action.ARGUMENT_ROW_INT");
        }
    }

    /**
     * Name of the HTML element to move to; null when the key is absent.
     */
    final class HtmlElementArguments extends ViewCommandArguments {

        public String getHtmlElement() {
            return arguments
                    .getString("ACTION_ARGUMENT_HTML_ELEMENT_STRING");
        }
    }

    final class MoveTextArguments extends ViewCommandArguments {

        /**
         * Granularity reads 0 and extend-selection reads false when their keys are absent.
         */
        public int getMovementGranularity() {
            return arguments.getInt("ACTION_ARGUMENT_MOVEMENT_GRANULARITY_INT");
        }

        public boolean isExtendSelection() {
            return arguments.getBoolean("ACTION_ARGUMENT_EXTEND_SELECTION_BOOLEAN");
        }
    }

    /**
     * Progress value to set; getFloat returns 0f when the key is absent.
     */
    final class ProgressArguments extends ViewCommandArguments {

        public float getProgress() {
            return arguments.getFloat("android.view.accessibility.action.ARGUMENT_PROGRESS_VALUE");
        }
    }

    /**
     * Target window coordinates; each reads 0 when its key is absent.
     */
    final class MoveWindowArguments extends ViewCommandArguments {

        public int getX() {
            return arguments.getInt("ACTION_ARGUMENT_MOVE_WINDOW_X");
        }

        public int getY() {
            return arguments.getInt("ACTION_ARGUMENT_MOVE_WINDOW_Y");
        }
    }
}
