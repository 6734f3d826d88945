/*
 * Wraps an upstream source that carries ICY stream metadata: after every segmentSize bytes of
 * audio come a length byte and a metadata block. read hands audio bytes to the caller without
 * crossing a segment boundary. At each boundary it consumes the metadata, writes non-empty blocks
 * as samples to the extract task's metadata track, and resets the count. End of input at a
 * boundary or inside a metadata block ends the stream. Headers, the URI and transfer listeners are
 * passed through to the upstream source.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class IcyDataSource implements DataSource {

    public interface Callback {
    }

    public final DataSource upstream;
    public final int segmentSize;

    public final IcyDataSource.Callback callback;
    public final byte[] singleByte;

    /**
     * Audio bytes left before the next metadata block. It starts at segmentSize and reaches zero
     * exactly at a boundary.
     */
    public int remaining;

    public IcyDataSource(DataSource dataSource, int segmentSize, IcyDataSource.Callback callback) {
        Assertions.checkArgument(segmentSize > 0);
        this.upstream = dataSource;
        this.segmentSize = segmentSize;
        this.callback = callback;
        singleByte = new byte[1];
        remaining = segmentSize;
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        upstream.addTransferListener(Objects.requireNonNull(transferListener));
    }

    @Override
    public long open(DataSpec dataSpec) {
        throw new UnsupportedOperationException();
    }

    @Nullable
    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public void close() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        // At a boundary the length byte must be read first; reading audio here would mix metadata
        // into it.
        if (remaining == 0) {
            boolean readMetaData;
            if (upstream.read(singleByte, 0, 1) == -1) {
                readMetaData = false;
            } else {
                // The byte counts 16-byte blocks, so 0x02 means 32 bytes and 0 means there is no
                // metadata this time.
                int metadataLength = (singleByte[0] & 0xFF) << 4;
                readMetaData = true;
                if (metadataLength != 0) {
                    byte[] metadataBytes = new byte[metadataLength];
                    int bytesToRead = metadataLength;
                    int metadataOffset = 0;
                    // Upstream may return fewer bytes than asked for, so the loop keeps reading
                    // until the block is full.
                    while (bytesToRead > 0) {
                        int len = upstream.read(metadataBytes, metadataOffset, bytesToRead);
                        if (len == -1) {
                            readMetaData = false;
                            break;
                        }
                        metadataOffset += len;
                        bytesToRead -= len;
                    }
                    if (readMetaData) {
                        // trailing zero bytes are padding
                        while (metadataLength > 0 && metadataBytes[metadataLength - 1] == 0) {
                            metadataLength--;
                        }
                        // A block that is all padding is dropped without writing a sample.
                        if (metadataLength > 0) {
                            ParsableByteArray metadata = new ParsableByteArray(metadataBytes, metadataLength);
                            StreamingPeriod.ExtractTask task = (StreamingPeriod.ExtractTask) callback;
                            long timeUs;
                            // The first metadata is stamped at the start time. Later blocks get
                            // the largest time already queued, but never earlier than the start
                            // time.
                            if (!task.metadataSeen) {
                                timeUs = task.startTimeUs;
                            } else {
                                timeUs = Math.max(task.period.getLargestQueuedTimeUs(), task.startTimeUs);
                            }
                            int size = metadata.bytesLeft();
                            TrackOutput output = task.metadataOutput;
                            Objects.requireNonNull(output);
                            output.sampleData(metadata, size);
                            output.sampleMetadata(timeUs, C.BUFFER_FLAG_KEY_FRAME, size, 0, null);
                            task.metadataSeen = true;
                        }
                    }
                }
            }
            if (!readMetaData) {
                return -1;
            }
            remaining = segmentSize;
        }
        // Reading at most remaining bytes makes a later call land exactly on the boundary. With
        // 10000 bytes left, a 12000-byte request reads at most 10000.
        int read = upstream.read(buffer, offset, Math.min(remaining, length));
        if (read != -1) {
            remaining -= read;
        }
        return read;
    }

}
