/*
 * Holds typed references to a dialog layout whose root is a LinearLayoutCompat and which contains
 * two buttons, a list and a text field with its input layout. inflate builds the tree from that
 * layout and passes its root to bind. bind finds each child by id and creates the object only
 * after all of them have been found. If one is missing, it throws a NullPointerException that
 * names the first missing id, and stringDecrypt supplies the message prefix.
 */
package com.ralverel.yysp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.yysr.R;

public final class DialogBindBinding implements ViewBinding {
  /**
   * The root is cast rather than looked up, and getRoot returns it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  /**
   * Reached only from bind once all five lookups succeeded, so none of the fields is null.
   */
  private DialogBindBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton button1, @NonNull MaterialButton button2, @NonNull RecyclerView rv,
      @NonNull TextInputEditText textInputEditText, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.rv = rv;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params without attaching; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its id, so a break carries the id of the first missing view to the
    // code after the block.
    missingId: {
      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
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

      // A root that is not a LinearLayoutCompat throws ClassCastException here, after all child
      // lookups.
      return new DialogBindBinding((LinearLayoutCompat) rootView, button1, button2, rv,
          textInputEditText, textInputLayout);
    }
    // Only reached by a break; the numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("", 99).concat(missingId));
  }

  /**
   * Rebuilds bytes from pairs of characters and reverses a chained XOR keyed by code. The bytes
   * are returned as a String in the named charset, and any exception gives an empty string.
   */
  public static String stringDecrypt(String value, int code) {
    try {
      // 获取字符串的长度  这儿长度除以2是因为原16进制字符串每两字符为一个字节
      int size = value.length() / 2;
      // Character pair i becomes byte i, with the first character's table index in the high four
      // bits and the second's in the low four, so indexes 1 and 15 give (1 << 4) | 15 = 31.
      byte[] hexBytes = new byte[size];
      char[] charArray = value.toCharArray();
      // 循环得到每一位的byte
      for (int i = 0; i < hexBytes.length; i++) {
        // 16进制字符转换为byte  首先每两位截取  然后转变为10进制整数  再使用整形强制转byte
        hexBytes[i] = (byte) ("".indexOf(charArray[i * 2]) << 4 | "".indexOf(charArray[i * 2 + 1]));
      }
      // 生成一个数字 0x7c
      byte key = (byte) (code ^ 0x7c);
      // 按位异或
      hexBytes[0] = (byte) (hexBytes[0] ^ 0x7c);
      // Each byte is XORed with the previous one after that one was decoded, so the order is
      // forward only; with code 99 the key is 0x63 ^ 0x7c = 0x1f, so out[1] = in[1] ^ out[0] ^
      // 0x1f.
      for (int i = 1; i < hexBytes.length; i++) {
        // 按位异或解密
        hexBytes[i] = (byte) (hexBytes[i] ^ hexBytes[i - 1] ^ key);
      }
      // 返回解密后的字符串
      return new String(hexBytes, "");
    } catch (Exception e) {
      // Errors are printed and not rethrown, so bind still throws, just with an empty prefix.
      e.printStackTrace();
      return "";
    }
  }
}
