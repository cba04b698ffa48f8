/*
 * Describes a chat form field and checks it against the required and maxLength rules. Its value is
 * set directly, or for picklists is chosen by an index into options.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Deprecated
public class ChatFormField extends FormField {
    public List<PicklistOption> options;
    public int selectedIndex;

    public static class PicklistOption implements Serializable {
        @SerializedName("label")
        public String label;

        @SerializedName("value")
        public String value;

        public PicklistOption() {    }

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }

    public Boolean required;
    public Boolean readOnly;
    public String type;
    public String name;
    public Integer maxLength;
    public boolean multiSelect;

    protected ChatFormField() {
        super(null, null, false, null);
    }

    public void setValue(Serializable value) {
        // readOnly must be non-null because it is unboxed here; read-only fields ignore new
        // values.
        if (!readOnly) {
            this.value = value;
        }
    }

    /**
     * In the case of Picklists, this value is not settable by {@link #setValue(Serializable)}
     * instead by {@link #setSelectedIndex(int)}
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    public Boolean isValid() {
        boolean isMaxLengthSatisfied;
        boolean isRequiredSatisfied;
        if (readOnly || !required) {
            //Read-only or optional fields are always valid

            return true;
        } else if (type.equals("picklist")) {
            // For a required picklist, the field is valid only when the index points into options,
            // so a negative index fails.
            return selectedIndex >= 0 && selectedIndex < options.size();
        } else {

            int length = value == null ? 0 : value.toString().length();
            // A maxLength of zero or less means no limit. With maxLength 10, "hello" (length 5)
            // passes and an 11-character value fails.
            isMaxLengthSatisfied = maxLength > 0 ? length <= maxLength : true;
            isRequiredSatisfied = length > 0;
        }
        return isRequiredSatisfied && isMaxLengthSatisfied;
    }

    public void setSelectedIndex(int selectedIndex) {
        // Out-of-range indexes and non-picklist fields leave the index unchanged. options must be
        // non-null, because its size is checked before the type.
        if ((selectedIndex >= 0 && selectedIndex < options.size()) && type.equals("picklist")) {
            this.selectedIndex = selectedIndex;
        }
    }
}
