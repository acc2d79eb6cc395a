/*
 * Holds typed references to the main screen's views: the drawer root, the app bar with its
 * collapsing toolbar, a list, the lyric view and the playback controls with slider, progress bar
 * and time labels. inflate builds the tree from the main layout and passes its root to bind. bind
 * resolves each child by id in a fixed sequence and builds the object only after every lookup has
 * succeeded. Otherwise it throws a NullPointerException that names the first missing id, with a
 * prefix that stringDecrypt returns. Callers must use the root returned by getRoot, which is the
 * DrawerLayout, as the screen's content view.
 */
package com.ralverel.yysp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.slider.Slider;
import com.ralverel.yysr.R;

import me.wcy.lrcview.LrcView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The same object as drawer; bind passes the root cast to DrawerLayout for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayoutCompat bottom;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final SubtitleCollapsingToolbarLayout ctl;

  @NonNull
  public final MaterialCardView downCard;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final NavigationView drawerRoot;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final LrcView lrcview;

  @NonNull
  public final AppCompatTextView max;

  @NonNull
  public final AppCompatTextView nameOne;

  @NonNull
  public final AppCompatTextView nameTwo;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final MaterialCardView playCard;

  @NonNull
  public final FloatingActionButton playFab;

  @NonNull
  public final ConstraintLayout playLayout;

  @NonNull
  public final MaterialButton prevButton;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final Slider seekbar;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Called only from bind, after every lookup has returned non-null, so no field is ever null; the
   * parameter order must match the argument list in bind.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LinearLayoutCompat bottom, @NonNull ConstraintLayout bottomLayout,
      @NonNull SubtitleCollapsingToolbarLayout ctl, @NonNull MaterialCardView downCard,
      @NonNull DrawerLayout drawer, @NonNull NavigationView drawerRoot,
      @NonNull AppCompatImageView icon, @NonNull MaterialCardView iconCard,
      @NonNull LrcView lrcview, @NonNull AppCompatTextView max, @NonNull AppCompatTextView nameOne,
      @NonNull AppCompatTextView nameTwo, @NonNull MaterialButton nextButton,
      @NonNull AppCompatImageView play, @NonNull MaterialCardView playCard,
      @NonNull FloatingActionButton playFab, @NonNull ConstraintLayout playLayout,
      @NonNull MaterialButton prevButton, @NonNull LinearProgressIndicator progressBar,
      @NonNull RecyclerView rv, @NonNull Slider seekbar, @NonNull AppCompatTextView time,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottom = bottom;
    this.bottomLayout = bottomLayout;
    this.ctl = ctl;
    this.downCard = downCard;
    this.drawer = drawer;
    this.drawerRoot = drawerRoot;
    this.icon = icon;
    this.iconCard = iconCard;
    this.lrcview = lrcview;
    this.max = max;
    this.nameOne = nameOne;
    this.nameTwo = nameTwo;
    this.nextButton = nextButton;
    this.play = play;
    this.playCard = playCard;
    this.playFab = playFab;
    this.playLayout = playLayout;
    this.prevButton = prevButton;
    this.progressBar = progressBar;
    this.rv = rv;
    this.seekbar = seekbar;
    this.time = time;
    this.toolbar = toolbar;
  }

  /**
   * Returns the DrawerLayout, not the inner layouts, so the drawer stays the top of the tree when
   * it is set as content.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate with no parent and no attaching, so the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the returned root the inflated layout
    // itself; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and each first writes its id, so if several views are
    // missing only the earliest in this sequence is reported.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayoutCompat bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ctl;
      SubtitleCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.down_card;
      MaterialCardView downCard = ViewBindings.findChildViewById(rootView, id);
      if (downCard == null) {
        break missingId;
      }

      // The drawer is the root view itself, so no search is done; a root that is not a
      // DrawerLayout throws ClassCastException here.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.drawer_root;
      NavigationView drawerRoot = ViewBindings.findChildViewById(rootView, id);
      if (drawerRoot == null) {
        break missingId;
      }

      // This id comes from the androidx.media library's R class rather than the app's, so the
      // layout's view must use that library's id name.
      id = androidx.media.R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_card;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.lrcview;
      LrcView lrcview = ViewBindings.findChildViewById(rootView, id);
      if (lrcview == null) {
        break missingId;
      }

      id = R.id.max;
      AppCompatTextView max = ViewBindings.findChildViewById(rootView, id);
      if (max == null) {
        break missingId;
      }

      id = R.id.name_one;
      AppCompatTextView nameOne = ViewBindings.findChildViewById(rootView, id);
      if (nameOne == null) {
        break missingId;
      }

      id = R.id.name_two;
      AppCompatTextView nameTwo = ViewBindings.findChildViewById(rootView, id);
      if (nameTwo == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.play_card;
      MaterialCardView playCard = ViewBindings.findChildViewById(rootView, id);
      if (playCard == null) {
        break missingId;
      }

      id = R.id.play_fab;
      FloatingActionButton playFab = ViewBindings.findChildViewById(rootView, id);
      if (playFab == null) {
        break missingId;
      }

      id = R.id.play_layout;
      ConstraintLayout playLayout = ViewBindings.findChildViewById(rootView, id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.prev_button;
      MaterialButton prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.seekbar;
      Slider seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      // Also taken from androidx.media's R class, like icon above.
      id = androidx.media.R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all lookups above returned non-null.
      return new ActivityMainBinding((DrawerLayout) rootView, appbar, bottom, bottomLayout, ctl,
          downCard, drawer, drawerRoot, icon, iconCard, lrcview, max, nameOne, nameTwo, nextButton,
          play, playCard, playFab, playLayout, prevButton, progressBar, rv, seekbar, time, toolbar);
    }
    // Only a break reaches this point, and id then still holds the id that failed, so
    // getResourceName gives its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the returned prefix followed by the missing resource name.
    throw new NullPointerException(stringDecrypt("", 7).concat(missingId));
  }

  /**
   * Rebuilds bytes from character pairs, then reverses a chained XOR keyed by code and returns
   * them as a String in the named charset. Any exception yields an empty string.
   */
  public static String stringDecrypt(String value, int code) {
    try {
      // 获取字符串的长度  这儿长度除以2是因为原16进制字符串每两字符为一个字节
      int size = value.length() / 2;
      // Byte i comes from characters 2i and 2i+1: the first one's table index fills the high four
      // bits and the second one's fills the low four, so indexes 7 and 2 give (7 << 4) | 2 = 114;
      // an odd last character is dropped.
      byte[] hexBytes = new byte[size];
      char[] charArray = value.toCharArray();
      // 循环得到每一位的byte
      for (int i = 0; i < hexBytes.length; i++) {
        // 16进制字符转换为byte  首先每两位截取  然后转变为10进制整数  再使用整形强制转byte
        hexBytes[i] = (byte) ("".indexOf(charArray[i * 2]) << 4 | "".indexOf(charArray[i * 2 + 1]));
      }
      // 生成一个数字 0x77
      byte key = (byte) (code ^ 0x77);
      // 按位异或
      hexBytes[0] = (byte) (hexBytes[0] ^ 0xF);
      // Works forward because each step XORs with the already decoded previous byte; with code 7
      // the key is 0x07 ^ 0x77 = 0x70, so out[1] = in[1] ^ out[0] ^ 0x70, and the first byte is
      // only XORed with 0xF.
      for (int i = 1; i < hexBytes.length; i++) {
        // 按位异或解密
        hexBytes[i] = (byte) (hexBytes[i] ^ hexBytes[i - 1] ^ key);
      }
      // 返回解密后的字符串
      return new String(hexBytes, "");
    } catch (Exception e) {
      // Exceptions such as an unknown charset name are printed and swallowed, so a caller gets an
      // empty prefix instead of a failure.
      e.printStackTrace();
      return "";
    }
  }
}
