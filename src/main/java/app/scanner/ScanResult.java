package app.scanner;

/**
 * One decoded barcode as the listener receives it; charset is the canonical charset name.
 */
public final class ScanResult {
    public final String data;
    public final String honeywellId;
    public final String aimId;
    public final String charset;

    public ScanResult(String data, String honeywellId, String aimId, String charset) {
        this.data = data;
        this.honeywellId = honeywellId;
        this.aimId = aimId;
        this.charset = charset;
    }

    @Override
    public final String toString() {
        return "ScanResult{data=" + data + ", honeywellId=" + honeywellId + ", aimId=" + aimId + ", charset=" + charset + "}";
    }
}
