/*
 * Builds extractors by calling the given ExoPlayer ExtractorsFactory with no arguments, so the
 * result depends only on that factory.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.Map;

public final class ExtractorFactory {

    public static Extractor[] createExtractors(ExtractorsFactory extractorsFactory, Uri uri, Map responseHeaders) {
        return extractorsFactory.createExtractors();
    }
}
