/*
 * Holds typed references to the views of the download screen layout, whose root is a
 * CoordinatorLayout. Either inflate builds the view tree and passes its root to bind, or a caller
 * runs bind on a tree it already has. bind looks up each child by id and throws if one is absent,
 * so a returned instance has every field set. stringDecrypt is used only to build the prefix of
 * that exception's message.
 */
package com.ralverel.yysp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.ralverel.yysr.R;

public final class ActivityDownloadBinding implements ViewBinding {
  /**
   * The same object as coordinator, since bind passes the root for both; getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final SubtitleCollapsingToolbarLayout ctl;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityDownloadBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout coordinator,
      @NonNull SubtitleCollapsingToolbarLayout ctl, @NonNull RecyclerView rv,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.coordinator = coordinator;
    this.ctl = ctl;
    this.rv = rv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply the root's layout
    // params, and the add is done explicitly below; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break leaves id holding the first view that
    // could not be found, and the code after the block names it.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The coordinator is the root itself, so it is cast rather than searched for; a root of
      // another type throws ClassCastException here.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.ctl;
      SubtitleCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityDownloadBinding((CoordinatorLayout) rootView, appbar, coordinator, ctl, rv,
          toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("", 34).concat(missingId));
  }

  /**
   * Turns pairs of characters into bytes, undoes a chained XOR over them and returns the bytes as
   * a String in the named charset, or an empty string if any step throws.
   */
  public static String stringDecrypt(String string, int num) {
    try {
      //这儿获取字符串的长度  这儿长度除以2是因为原16进制字符串每两字符为一个字节
      int len = string.length() / 2;
      // Pair i of characters fills byte i: the first character's table index goes into the high
      // four bits and the second's into the low four, so indexes 3 and 10 give (3 << 4) | 10 = 58;
      // the division above drops an odd trailing character.
      byte[] baKeyword = new byte[len];
      char[] chars = string.toCharArray();
      //循环得到每一位的byte
      for (int i = 0; i < baKeyword.length; i++) {
        //16进制字符转换为byte  首先每两位截取  然后转变为10进制整数  再使用整形强制转byte
        baKeyword[i] = (byte) ("".indexOf(chars[i * 2]) << 4 | "".indexOf(chars[i * 2 + 1]));
      }
      //生成一个数字  0x55
      byte tag = (byte) (num ^ 0x55);
      //按位异或
      baKeyword[0] = (byte) (baKeyword[0] ^ 0x16);
      //按位异或解密
      for (int i = 1; i < baKeyword.length; i++) {
        // The previous byte has already been decoded when it is used, so the loop must run forward
        // from 1; with num 34 the tag is 0x22 ^ 0x55 = 0x77, so out[1] = in[1] ^ out[0] ^ 0x77.
        baKeyword[i] = (byte) (baKeyword[i] ^ baKeyword[i - 1] ^ tag);
      }
      //返回解密后的字符串
      return new String(baKeyword, "");
    } catch (Exception e) {
      // Any exception, such as an unsupported charset name, is printed and not rethrown.
      e.printStackTrace();
      return "";
    }
  }
}
