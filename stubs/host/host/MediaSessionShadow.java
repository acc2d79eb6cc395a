// Stand-in for the system's media session service: under Robolectric a session's metadata never
// reaches its controllers, so this shadow hands it to every controller built on the session's token.
package host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowMediaSession;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(MediaSession.class)
public class MediaSessionShadow extends ShadowMediaSession {
  @RealObject private MediaSession session;

  @Implementation
  protected void setMetadata(MediaMetadata metadata) {
    reflector(SessionReflector.class, session).setMetadata(metadata);
    // Metadata reaches controllers at once on this thread, unlike Android, which posts to each
    // controller's callback handler.
    for (MediaController controller : MediaControllerShadow.controllers) {
      if (controller.getSessionToken().equals(session.getSessionToken())) {
        ((ShadowMediaController) Shadow.extract(controller)).executeOnMetadataChanged(metadata);
      }
    }
  }

  @ForType(MediaSession.class)
  interface SessionReflector {
    @Direct
    void setMetadata(MediaMetadata metadata);
  }
}
