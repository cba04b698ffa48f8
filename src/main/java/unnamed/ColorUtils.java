/*
 * Converts between hex color strings and RGB channel lists, shades colors toward white or black,
 * and derives relative luminance and a ratio of two luminances. parseHexRgb feeds
 * relativeLuminance, and shadeChannel feeds toHexColor.
 */
package unnamed;

import java.util.ArrayList;

public class ColorUtils {

    /**
     * Needs at least three channels; each is shaded and then padded to two hex digits, so 10
     * becomes "0a".
     */
    public final String toHexColor(ArrayList<Integer> rgb, double shade) {
        String r = Integer.toHexString(shadeChannel(rgb.get(0), shade));
        String g = Integer.toHexString(shadeChannel(rgb.get(1), shade));
        String b = Integer.toHexString(shadeChannel(rgb.get(2), shade));
        r = (r.length() == 1) ? "0".concat(r) : r;
        g = (g.length() == 1) ? "0".concat(g) : g;
        b = (b.length() == 1) ? "0".concat(b) : b;
        return "#" + r + g + b;
    }

    /**
     * "#abc" doubles each digit to aa, bb, cc; seven-character strings are read directly; any
     * other length gets "00" appended first, so "#1234" yields 0x12, 0x34, 0x00.
     */
    public final ArrayList<Integer> parseHexRgb(String color) {
        int r;
        int g;
        int b;
        if (color.length() == 4) {
            r = Integer.parseInt(color.substring(1,2) + color.substring(1,2), 16);
            g = Integer.parseInt(color.substring(2,3) + color.substring(2,3), 16);
            b = Integer.parseInt(color.substring(3,4) + color.substring(3,4), 16);
        } else {
            r = Integer.parseInt((color.length() == 7) ? color.substring(1, 3) : color.concat("00").substring(1, 3), 16);
            g = Integer.parseInt((color.length() == 7) ? color.substring(3, 5) : color.concat("00").substring(3, 5), 16);
            b = Integer.parseInt((color.length() == 7) ? color.substring(5, 7) : color.concat("00").substring(5, 7), 16);
        }
        ArrayList<Integer> rgb = new ArrayList<>();
        rgb.add(r); rgb.add(g); rgb.add(b);
        return rgb;
    }

    public final Double relativeLuminance(String hexRgb) {
        ArrayList<Integer> rgb = parseHexRgb(hexRgb);
        ArrayList<Double> luminanceRgb = new ArrayList<>();
        for (Integer c : rgb) {
            Double cs = (c.doubleValue()) / 255;
            luminanceRgb.add((cs <= 0.03938) ? cs / 12.92 : Math.pow((cs + 0.055) / 1.055, 2.4));
        }
        return 0.2126 * luminanceRgb.get(0) + 0.7152 * luminanceRgb.get(1) + 0.0722 * luminanceRgb.get(2);
    }

    public final Double contrastRatio(Double rL, Double bL) {
        // The arguments are not ordered, so passing the darker luminance first gives a value below
        // 1.
        return (rL + 0.05) / (bL + 0.05);
    }

    public final int shadeChannel(int channel, double percent) {
        int value = percent > 0 ? 255 : 0;
        // A positive percent blends toward 255 and a negative one toward 0: shadeChannel(100, 0.5)
        // is round(50 + 127.5) = 178, while shadeChannel(100, -0.5) is 50.
        return (int) Math.round(channel * (1.0 - Math.abs(percent)) + value * Math.abs(percent));
    }
}
