package app.mentor.session;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bralador.bralador.activities.BigProfileImageActivity;
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.info.JaldaZaActivity;
import com.bralador.bralador.ui.aggregated_architecture.profile.ProfileEditFragment;

/**
 * Glide listener. target must match type: 0 is JaldaZaActivity, 1 is
 * BigProfileImageActivity, and any other is ProfileEditFragment. A mismatch throws
 * ClassCastException.
 */
public final class ImageLoadListener implements RequestListener {

    public final int type;
    public final Object target;
    public ImageLoadListener(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target,
                                boolean isFirstResource) {
        // Every type reacts the same to failure and success, so its screen leaves the loading
        // state either way.
        switch (type) {
            case 0:
                ((JaldaZaActivity) this.target).supportStartPostponedEnterTransition();
                break;
            case 1:
                BigProfileImageActivity activity = (BigProfileImageActivity) this.target;
                activity.supportStartPostponedEnterTransition();
                activity.onImageLoadFinished();
                break;
            default:
                ProfileEditFragment.setLoading((ProfileEditFragment) this.target, false);
                break;
        }
        // Returning false lets Glide apply its own failure handling to the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target,
                                   DataSource dataSource, boolean isFirstResource) {
        switch (type) {
            // The session screen resumes its postponed enter transition on success and on failure.
            case 0:
                JaldaZaActivity jaldaZaActivity = (JaldaZaActivity) this.target;
                jaldaZaActivity.supportStartPostponedEnterTransition();
                break;
            case 1:
                BigProfileImageActivity activity = (BigProfileImageActivity) this.target;
                activity.supportStartPostponedEnterTransition();
                activity.onImageLoadFinished();
                break;
            default:
                ProfileEditFragment.setLoading((ProfileEditFragment) this.target, false);
                break;
        }
        // Returning false lets Glide still set the resource on the target.
        return false;
    }
}
