package com.bralador.bralador.communities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralador.bralador.R;
import com.bralador.bralador.SignedInStart;
import com.bralador.bralador.activities.MainNavActivity;
import com.bralador.bralador.config.BraladorApplication;
import com.bralador.bralador.ui.aggregated_architecture.content.post.ContentPostActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A content post opened from the home's content posts: its body and its comments, as the server holds them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BraladorApplication.class)
@LazyApplication(LazyLoad.ON)
public class ContentPostTest {

    @Rule
    public final SignedInStart app = new SignedInStart();

    @Test
    public void aTappedPostShowsItsBodyAndComments() throws Exception {
        app.server().home().setHomeComponents("Home", "CONTENT_POSTS");
        app.server().communities().addContentPost("post-1", "Sleep better", "Five small habits");
        app.server().communities().addComment("post-1", "c-1", "Bea", "Tried it", "The second habit works");
        MainNavActivity main = app.start();

        RecyclerView posts = main.findViewById(R.id.fcpRv);
        posts.getChildAt(0).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        ContentPostActivity post = Robolectric.buildActivity(ContentPostActivity.class, started).setup().get();
        View root = post.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        for (int i = 0; i < 400 && !(texts(root).contains("Five small habits") && texts(root).contains("The second habit works")); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 4000);
        }
        assertTrue(texts(root).toString(), texts(root).contains("Five small habits"));
        assertTrue(texts(root).toString(), texts(root).contains("The second habit works"));
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
