/*
 * Creates and starts a MediaCodec encoder. configure supplies a default color format if none is
 * given, builds the codec through CodecFactory with encoder-specific error kinds, and clears
 * configurable. start uses the codec directly, so it depends on configure having run first.
 */
package media.transcode;

import android.media.MediaCodec;
import android.media.MediaFormat;

import com.linkedin.android.litr.exception.TrackTranscoderException;

import codecs.CodecFactory;

public final class EncoderWrapper implements CodecEncoder {
    public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    public boolean configurable = true;
    public MediaCodec codec;
    public boolean started;

    public final void configure(MediaFormat mediaFormat) throws TrackTranscoderException {
        // The caller's color format is kept when present; the default below is only filled in when
        // the key is absent.
        if (!mediaFormat.containsKey("color-format")) {
            mediaFormat.setInteger("color-format", 2130708361);
        }
        this.codec = CodecFactory.createCodec(mediaFormat, null, true, TrackTranscoderException.a_2.ENCODER_NOT_FOUND, TrackTranscoderException.a_2.ENCODER_FORMAT_NOT_FOUND, TrackTranscoderException.a_2.ENCODER_CONFIGURATION_ERROR);
        this.configurable = false;
    }

    public final void start() throws TrackTranscoderException {
        try {
            // If start runs before configure, the null codec throws NullPointerException inside
            // this try. It is then rethrown as INTERNAL_CODEC_ERROR, like any other start failure.
            if (!this.started) {
                this.codec.start();
                this.started = true;
            }
        } catch (Exception e) {
            throw new TrackTranscoderException(TrackTranscoderException.a_2.INTERNAL_CODEC_ERROR, null, e);
        }
    }
}
