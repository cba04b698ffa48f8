package unnamed;

import java.text.DecimalFormat;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Formatter that formats a given float value with the pattern "###,###,###,##0" and the given number of decimal places.
 */
public class DecimalValueFormatter extends ValueFormatter {

    /** decimalformat for formatting */
    public DecimalFormat decimalFormat;

    /** the number of decimal digits to use */
    public int decimalPlaces;

    public DecimalValueFormatter(int decimalPlaces) {

        this.decimalPlaces = decimalPlaces;

        // create a formatting pattern string like "###,###,###,##0.00"
        StringBuffer b = new StringBuffer();
        // The point is added once, before the first zero. For example, 2 gives
        // "###,###,###,##0.00", and 0 or less gives a pattern with no decimals.
        for (int i = 0; i < decimalPlaces; i++) {

            if (i == 0) {
                b.append(".");
            }

            b.append("0");
        }

        this.decimalFormat = new DecimalFormat("###,###,###,##0" + b.toString());
    }

    @Override
    public String getFormattedValue(float value) {
        // Separators follow the default locale; with 2 places, 1234.5f prints as "1,234.50" in an
        // English locale.
        return decimalFormat.format(value);
    }
}
