/*
 * Immutable event holding one decoded barcode: its data, its charset name and two symbology
 * identifiers, with the event source set to the reader that received it.
 */
package barcode.scanner;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.EventObject;

public final class BarcodeEvent extends EventObject {
    public final String aimId;
    public final String charset;
    public final String data;
    public final String honeywellId;

    public BarcodeEvent(Object source, String data, String charset, String honeywellId, String aimId, String bounds) {
        super(source);
        ArrayList<Point> corners;
        this.data = data;
        this.charset = charset;
        this.honeywellId = honeywellId;
        this.aimId = aimId;
        // A null bounds skips parsing. Otherwise bounds must split into exactly four
        // semicolon-separated "x,y" pairs; for example "10,20;90,20;90,60;10,60" yields four
        // points.
        if (bounds != null) {
            // The corner points are parsed but not kept.
            String[] pairs = bounds.split(";");
            if (pairs.length == 4) {
                corners = new ArrayList<>();
                for (int i = 0; i < 4; i++) {
                    String[] coord = pairs[i].split(",");
                    if (coord.length == 2) {
                        try {
                            // A pair with a non-integer part is skipped, so fewer than four points
                            // can result.
                            corners.add(new Point(Integer.parseInt(coord[0]), Integer.parseInt(coord[1])));
                        } catch (NumberFormatException e) {
                        }
                    }
                }
            }
        }
    }
}
