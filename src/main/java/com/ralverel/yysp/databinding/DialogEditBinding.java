/*
 * Holds typed references to a dialog layout whose root is a LinearLayoutCompat holding a button, a
 * chip group and a text field with its input layout. inflate builds the tree from that layout and
 * passes its root to bind. bind searches for each child by id and returns an instance only when
 * all four are found. Otherwise it throws a NullPointerException naming the first missing id, with
 * a prefix taken from stringDecrypt.
 */
package com.ralverel.yysp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.yysr.R;

public final class DialogEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ChipGroup group;

  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  /**
   * Used only by bind after every lookup is non-null, so none of the fields can be null.
   */
  private DialogEditBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton button, @NonNull ChipGroup group,
      @NonNull TextInputEditText textInputEditText, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.button = button;
    this.group = group;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent without attaching; the add below runs only on request and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so a break leaves the failing id in id; the
    // checks run in field order, so only the earliest missing view is named.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.group;
      ChipGroup group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.textInputEditText;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // The root is cast, not searched for, and a root of another type throws ClassCastException.
      return new DialogEditBinding((LinearLayoutCompat) rootView, button, group, textInputEditText,
          textInputLayout);
    }
    // Only a break leads here; getResourceName turns the id into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("", 82).concat(missingId));
  }

  /**
   * Turns pairs of characters into bytes, then undoes a chained XOR keyed by code and decodes the
   * bytes with the named charset. An empty string is returned on any exception.
   */
  public static String stringDecrypt(String value, int code) {
    try {
      // 获取字符串的长度  这儿长度除以2是因为原16进制字符串每两字符为一个字节
      int size = value.length() / 2;
      // Byte i is built from characters 2i and 2i+1, with the first character's table index
      // shifted four bits left and ORed with the second's, e.g. 4 and 6 give 70.
      byte[] hexBytes = new byte[size];
      char[] charArray = value.toCharArray();
      // 循环得到每一位的byte
      for (int i = 0; i < hexBytes.length; i++) {
        // 16进制字符转换为byte  首先每两位截取  然后转变为10进制整数  再使用整形强制转byte
        hexBytes[i] = (byte) ("".indexOf(charArray[i * 2]) << 4 | "".indexOf(charArray[i * 2 + 1]));
      }
      // 生成一个数字 0x70
      byte key = (byte) (code ^ 0x70);
      // 按位异或
      hexBytes[0] = (byte) (hexBytes[0] ^ 0x6a);
      // Runs forward because each step uses the already decoded previous byte; with code 82 the
      // key is 0x52 ^ 0x70 = 0x22, so out[1] = in[1] ^ out[0] ^ 0x22, while the first byte is
      // XORed with 0x6a only.
      for (int i = 1; i < hexBytes.length; i++) {
        // 按位异或解密
        hexBytes[i] = (byte) (hexBytes[i] ^ hexBytes[i - 1] ^ key);
      }
      // 返回解密后的字符串
      return new String(hexBytes, "");
    } catch (Exception e) {
      // Exceptions are printed and turned into an empty result instead of being thrown.
      e.printStackTrace();
      return "";
    }
  }
}
