/*
 * Form field whose value is chosen from a list of options. It keeps the chosen option and passes
 * that option's inner value to the base field.
 */
package unnamed;

import java.util.List;

public final class SingleChoiceField extends FormField {

	public transient List<Option> options;

	public transient Option selected;

	public static final class Option {
		public Object value;
		public String label;
	}

	@Override
	public void setValue(Object value) {
		// Non-options, and options whose value is null, clear both the selection and the base
		// value.
		if (!(value instanceof SingleChoiceField.Option)) {
			selected = null;
			super.setValue(null);
			return;
		}

		Option temp = (Option) value;
		if (temp == null || temp.value == null) {
			selected = null;
			super.setValue(null);
			return;
		}

		// An option not in the list leaves the previous selection unchanged; contains compares by
		// identity, since Option does not override equals.
		if (options.contains(temp)) {
			this.selected = (Option) value;
			super.setValue(((Option) value).value);
		}
	}

	/**
	 * Returns -1 when nothing is selected.
	 */
	public int getSelectedIndex() {
		if (selected != null) {
			return options.indexOf(selected);
		}
		return -1;
	}
}
