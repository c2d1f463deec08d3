/*
 * Fragment event carrying one SocialUserInfo, with value semantics delegated to it: two ShowInfo
 * events are equal and hash alike exactly when their SocialUserInfo values are equal, so observers
 * can compare events by content.
 */
package app.suggestions;

public final class ShowInfo extends FragmentEvent {
    public final SocialUserInfo socialUserInfo;

    public ShowInfo(SocialUserInfo socialUserInfo2) {
        this.socialUserInfo = socialUserInfo2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ShowInfo) && this.socialUserInfo.equals(((ShowInfo) obj).socialUserInfo);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.socialUserInfo.hashCode();
    }

    @Override
    public final String toString() {
        return "ShowInfo(socialUserInfo=" + this.socialUserInfo + ")";
    }
}
