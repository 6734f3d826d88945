package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;

import java.util.Map;

public final class ExtractorFactory {

    public static Extractor[] createExtractors(ExtractorSource extractorSource, Uri uri, Map map) {
        return extractorSource.createExtractors();
    }
}
