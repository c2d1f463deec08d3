package com.bralador.bralador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.compose.ui.platform.ComposeView;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Screens host Compose content in a ComposeView inside an edge-to-edge activity (androidx.activity 1.8,
 * Compose ui 1.6 on androidx.core 1.12): the view must compose its content once attached.
 */
@RunWith(RobolectricTestRunner.class)
public class ComposeViewHostTest {

    @Test
    public void composeViewComposesContentInEdgeToEdgeActivity() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        EdgeToEdge.enable(activity);
        AtomicInteger compositions = new AtomicInteger();
        ComposeView view = new ComposeView(activity);
        // a @Composable () -> Unit compiles to (Composer, Int) -> Unit
        view.setContent((composer, changed) -> {
            compositions.incrementAndGet();
            return Unit.INSTANCE;
        });
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(view.getHasComposition());
        assertEquals(1, compositions.get());
    }
}
