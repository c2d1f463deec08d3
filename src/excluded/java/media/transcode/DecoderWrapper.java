/*
 * Wraps a MediaCodec decoder. queueInputBuffer forwards a buffer index and the BufferInfo held in
 * a PendingFormat to the codec. start starts the codec at most once. The codec field must be
 * assigned before start is called.
 */
package media.transcode;

import android.media.MediaCodec;

import com.linkedin.android.litr.exception.TrackTranscoderException;

import app.dispatch.PendingFormat;
import app.focus.Check;

public final class DecoderWrapper implements CodecDecoder {
    public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    public MediaCodec codec;
    public boolean endOfStream;
    public boolean started;

    public final void queueInputBuffer(PendingFormat pendingFormat) {
        MediaCodec mediaCodec = this.codec;
        int bufferIndex = pendingFormat.bufferIndex;
        // pendingFormat.info must hold a MediaCodec.BufferInfo, or this cast throws
        // ClassCastException.
        MediaCodec.BufferInfo frameInfo = (MediaCodec.BufferInfo) pendingFormat.info;
        mediaCodec.queueInputBuffer(bufferIndex, frameInfo.offset, frameInfo.size, frameInfo.presentationTimeUs, frameInfo.flags);
    }

    public final void start() throws TrackTranscoderException {
        if (this.codec != null) {
            // started is set only after codec.start returns, so a failed start can be retried.
            // Later calls return without touching the codec.
            if (!this.started) {
                try {
                    this.codec.start();
                    this.started = true;
                    return;
                } catch (Exception e) {
                    // Any failure from the codec is rethrown as INTERNAL_CODEC_ERROR with the
                    // original exception as its cause.
                    throw new TrackTranscoderException(TrackTranscoderException.a_2.INTERNAL_CODEC_ERROR, null, e);
                }
            } else {
                return;
            }
        } else {
            // A null codec is reported through Check.fail with this message instead of being
            // started.
            Check.fail("Codec is not initialized");
        }
    }
}
