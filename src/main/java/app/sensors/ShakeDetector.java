package app.sensors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.bralador.bralador.R;

import app.dispatch3.TaggedDispatcher;
import app.feature.DialogActionListener;
import app.permission.notification.DialogDismissListener;
import app.theme2.BaseActivity;

import androidx.appcompat.app.AlertDialog;

/**
 * Keeps a window of recent accelerometer readings and offers the send-logs dialog when most of
 * them are accelerating.
 */
public final class ShakeDetector implements SensorEventListener {
    public SensorManager mSensorManager;
    public Sensor mAccelerometer;
    public final SampleQueue mWindow = new SampleQueue();
    public final BaseActivity listener;

    public ShakeDetector(BaseActivity baseActivity) {
        // The recycled-sample pool is kept in mWindow.pool. onSensorChanged casts it back, so it
        // must stay a TaggedDispatcher.
        this.mWindow.pool = new TaggedDispatcher(15, false);
        this.listener = baseActivity;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int n) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        // Accelerometer values are in m/s^2. The magnitude is compared squared, so no square root
        // is needed.
        float[] values = sensorEvent.values;
        float x = values[0];
        float y = values[1];
        float z = values[2];
        // a squared magnitude above 169 (13 squared) counts as accelerating
        boolean accelerating = (double) (z * z + (y * y + x * x)) > 169;
        long timestamp = sensorEvent.timestamp;
        SampleQueue queue = this.mWindow;
        TaggedDispatcher pool = queue.pool;
        // Event timestamps are in nanoseconds, so 500000000 is half a second.
        long cutoff = timestamp - 500000000L;
        int size;
        // drop samples older than half a second while at least four remain
        while (true) {
            size = queue.size;
            if (size < 4) {
                break;
            }
            TimedSample oldest = queue.oldest;
            // The difference is compared instead of the raw values, so ordering holds even if the
            // nanosecond clock wraps.
            if (oldest == null || cutoff - oldest.timestamp <= 0L) {
                break;
            }
            // activeCount counts the active samples in the window and has to drop with each active
            // sample removed.
            if (oldest.active) {
                queue.activeCount--;
            }
            size--;
            queue.size = size;
            // Once the list is empty, the tail pointer in newest must be cleared too.
            if ((queue.oldest = oldest.next) == null) {
                queue.newest = null;
            }
            // Removed samples go back to the pool to be reused.
            oldest.next = (TimedSample) pool.head;
            pool.head = oldest;
        }
        TimedSample sample = (TimedSample) pool.head;
        if (sample == null) {
            sample = new TimedSample();
        } else {
            pool.head = sample.next;
        }
        sample.timestamp = timestamp;
        sample.active = accelerating;
        sample.next = null;
        TimedSample newest = queue.newest;
        if (newest != null) {
            newest.next = sample;
        }
        queue.newest = sample;
        if (queue.oldest == null) {
            queue.oldest = sample;
        }
        int count = size + 1;
        queue.size = count;
        if (accelerating) {
            queue.activeCount++;
        }
        // Worked example: with 8 samples the threshold is 4 + 2 = 6 active ones, and with 5
        // samples it is 2 + 1 = 3.
        TimedSample first = queue.oldest;
        // a shake: the samples span at least a quarter second and about three quarters are accelerating
        if (first != null && timestamp - first.timestamp >= 250000000L && queue.activeCount >= (count >> 1) + (count >> 2)) {
            // The whole window is recycled and the counters reset, so one shake gives one dialog
            // and the next shake needs fresh samples.
            while (true) {
                TimedSample head = queue.oldest;
                if (head == null) {
                    break;
                }
                queue.oldest = head.next;
                TaggedDispatcher recycler = queue.pool;
                head.next = (TimedSample) recycler.head;
                recycler.head = head;
            }
            queue.newest = null;
            queue.size = 0;
            queue.activeCount = 0;
            BaseActivity activity = this.listener;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.send_logs_title);
            builder.setCancelable(false);
            builder.setMessage(R.string.send_logs_message);
            builder.setPositiveButton(R.string.yes, new DialogActionListener(activity, 2)).setNegativeButton(R.string.no, new DialogDismissListener(2)).show();
            return;
        }
    }
}
