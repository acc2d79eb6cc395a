// Stand-in for the system's media session service, with MediaSessionShadow: records every
// controller built, so that a session's metadata can reach those on its token.
package host;

import android.content.Context;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowMediaController;

@Implements(MediaController.class)
public class MediaControllerShadow extends ShadowMediaController {
  static final List<MediaController> controllers = new ArrayList<>();
  @RealObject private MediaController controller;

  @Override
  @Implementation
  protected void __constructor__(Context context, MediaSession.Token token) {
    super.__constructor__(context, token);
    controllers.add(controller);
  }

  @Resetter
  public static void reset() {
    controllers.clear();
  }
}
