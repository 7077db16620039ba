/*
 * Binds the fragment_login_register layout, a ConstraintLayout root, to twenty-four typed child
 * views. These are a logo, a TabLayout, and two groups of fields, each held in its own
 * LinearLayout: one for signing in and one for registering. Most text fields come as a
 * TextInputEditText plus a TextInputLayout with the same base id and a _layout suffix. Both groups
 * are bound at once, and nothing here decides which one is shown. inflate creates the tree and
 * passes it to bind, which checks every id in turn and throws on the first one missing.
 */
package com.welrevia.stl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welrevia.stl.R;

public final class FragmentLoginRegisterBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the inflated root to ConstraintLayout, so changing the
   * layout's root class also requires changing this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field and its TextInputLayout below are two distinct views with their own ids, birthdate
   * and birthdate_layout. Each is looked up and checked separately.
   */
  @NonNull
  public final TextInputEditText birthdate;

  @NonNull
  public final TextInputLayout birthdateLayout;

  @NonNull
  public final TextInputEditText firstName;

  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final TextInputEditText lastName;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final ShapeableImageView logo;

  @NonNull
  public final MaterialButton register;

  /**
   * Container for the registration views. It and signInContent are separate LinearLayout children,
   * each found by its own id.
   */
  @NonNull
  public final LinearLayout registerContent;

  /**
   * registerPassword and registerPasswordConfirm are both TextInputEditText. Only their ids
   * register_password and register_password_confirm tell them apart.
   */
  @NonNull
  public final TextInputEditText registerPassword;

  @NonNull
  public final TextInputEditText registerPasswordConfirm;

  @NonNull
  public final TextInputLayout registerPasswordConfirmLayout;

  @NonNull
  public final TextInputLayout registerPasswordLayout;

  /**
   * Required like every other view here: if the layout lacks register_referral_code, bind throws
   * even though the other fields are present.
   */
  @NonNull
  public final TextInputEditText registerReferralCode;

  @NonNull
  public final TextInputLayout registerReferralCodeLayout;

  @NonNull
  public final TextInputEditText registerUsername;

  @NonNull
  public final TextInputLayout registerUsernameLayout;

  @NonNull
  public final MaterialButton signIn;

  /**
   * Container for the sign-in views, held alongside registerContent.
   */
  @NonNull
  public final LinearLayout signInContent;

  @NonNull
  public final TextInputEditText signInPassword;

  @NonNull
  public final TextInputLayout signInPasswordLayout;

  @NonNull
  public final TextInputEditText signInUsername;

  @NonNull
  public final TextInputLayout signInUsernameLayout;

  /**
   * Found by the id tabs and checked last, since tabs sorts after every other id.
   */
  @NonNull
  public final TabLayout tabs;

  /**
   * Takes twenty-five views, many of the same two types, so a reordered argument in bind compiles
   * without error. The parameter order must stay the same as the argument order in the return
   * statement of bind.
   */
  private FragmentLoginRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText birthdate, @NonNull TextInputLayout birthdateLayout,
      @NonNull TextInputEditText firstName, @NonNull TextInputLayout firstNameLayout,
      @NonNull TextInputEditText lastName, @NonNull TextInputLayout lastNameLayout,
      @NonNull ShapeableImageView logo, @NonNull MaterialButton register,
      @NonNull LinearLayout registerContent, @NonNull TextInputEditText registerPassword,
      @NonNull TextInputEditText registerPasswordConfirm,
      @NonNull TextInputLayout registerPasswordConfirmLayout,
      @NonNull TextInputLayout registerPasswordLayout,
      @NonNull TextInputEditText registerReferralCode,
      @NonNull TextInputLayout registerReferralCodeLayout,
      @NonNull TextInputEditText registerUsername, @NonNull TextInputLayout registerUsernameLayout,
      @NonNull MaterialButton signIn, @NonNull LinearLayout signInContent,
      @NonNull TextInputEditText signInPassword, @NonNull TextInputLayout signInPasswordLayout,
      @NonNull TextInputEditText signInUsername, @NonNull TextInputLayout signInUsernameLayout,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.birthdate = birthdate;
    this.birthdateLayout = birthdateLayout;
    this.firstName = firstName;
    this.firstNameLayout = firstNameLayout;
    this.lastName = lastName;
    this.lastNameLayout = lastNameLayout;
    this.logo = logo;
    this.register = register;
    this.registerContent = registerContent;
    this.registerPassword = registerPassword;
    this.registerPasswordConfirm = registerPasswordConfirm;
    this.registerPasswordConfirmLayout = registerPasswordConfirmLayout;
    this.registerPasswordLayout = registerPasswordLayout;
    this.registerReferralCode = registerReferralCode;
    this.registerReferralCodeLayout = registerReferralCodeLayout;
    this.registerUsername = registerUsername;
    this.registerUsernameLayout = registerUsernameLayout;
    this.signIn = signIn;
    this.signInContent = signInContent;
    this.signInPassword = signInPassword;
    this.signInPasswordLayout = signInPasswordLayout;
    this.signInUsername = signInUsername;
    this.signInUsernameLayout = signInUsernameLayout;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static FragmentLoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the ConstraintLayout root; true would return
    // parent and make the cast in bind fail.
    View root = inflater.inflate(R.layout.fragment_login_register, parent, false);
    // parent must be non-null if attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginRegisterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Order is alphabetical by id name. For example, register_password_confirm_layout comes
      // before register_password_layout because c sorts before l. When several views are missing,
      // this order decides which one is named.
      id = R.id.birthdate;
      TextInputEditText birthdate = ViewBindings.findChildViewById(rootView, id);
      if (birthdate == null) {
        break missingId;
      }

      id = R.id.birthdate_layout;
      TextInputLayout birthdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdateLayout == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextInputEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.first_name_layout;
      TextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLayout == null) {
        break missingId;
      }

      id = R.id.last_name;
      TextInputEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.last_name_layout;
      TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLayout == null) {
        break missingId;
      }

      id = R.id.logo;
      // logo is a ShapeableImageView. If the view with this id is of an unrelated class, the
      // assignment from the generic lookup fails with a ClassCastException rather than the
      // missing-view exception.
      ShapeableImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.register;
      MaterialButton register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.register_content;
      LinearLayout registerContent = ViewBindings.findChildViewById(rootView, id);
      if (registerContent == null) {
        break missingId;
      }

      id = R.id.register_password;
      TextInputEditText registerPassword = ViewBindings.findChildViewById(rootView, id);
      if (registerPassword == null) {
        break missingId;
      }

      id = R.id.register_password_confirm;
      TextInputEditText registerPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (registerPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.register_password_confirm_layout;
      // Each lookup searches only the views under rootView, so the root's own id can never satisfy
      // it.
      TextInputLayout registerPasswordConfirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerPasswordConfirmLayout == null) {
        break missingId;
      }

      id = R.id.register_password_layout;
      TextInputLayout registerPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerPasswordLayout == null) {
        break missingId;
      }

      id = R.id.register_referral_code;
      TextInputEditText registerReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (registerReferralCode == null) {
        break missingId;
      }

      id = R.id.register_referral_code_layout;
      TextInputLayout registerReferralCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerReferralCodeLayout == null) {
        break missingId;
      }

      id = R.id.register_username;
      TextInputEditText registerUsername = ViewBindings.findChildViewById(rootView, id);
      if (registerUsername == null) {
        break missingId;
      }

      id = R.id.register_username_layout;
      TextInputLayout registerUsernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerUsernameLayout == null) {
        break missingId;
      }

      id = R.id.sign_in;
      MaterialButton signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.sign_in_content;
      LinearLayout signInContent = ViewBindings.findChildViewById(rootView, id);
      if (signInContent == null) {
        break missingId;
      }

      id = R.id.sign_in_password;
      TextInputEditText signInPassword = ViewBindings.findChildViewById(rootView, id);
      if (signInPassword == null) {
        break missingId;
      }

      id = R.id.sign_in_password_layout;
      TextInputLayout signInPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (signInPasswordLayout == null) {
        break missingId;
      }

      id = R.id.sign_in_username;
      TextInputEditText signInUsername = ViewBindings.findChildViewById(rootView, id);
      if (signInUsername == null) {
        break missingId;
      }

      id = R.id.sign_in_username_layout;
      TextInputLayout signInUsernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (signInUsernameLayout == null) {
        break missingId;
      }

      id = R.id.tabs;
      // After this check, all twenty-four views are known to be non-null, so the NonNull fields
      // hold for the binding's whole life.
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The cast is safe only if the layout root is a ConstraintLayout. Any other root class
      // throws a ClassCastException here, after every view was found.
      return new FragmentLoginRegisterBinding((ConstraintLayout) rootView, birthdate,
          birthdateLayout, firstName, firstNameLayout, lastName, lastNameLayout, logo, register,
          registerContent, registerPassword, registerPasswordConfirm,
          registerPasswordConfirmLayout, registerPasswordLayout, registerReferralCode,
          registerReferralCodeLayout, registerUsername, registerUsernameLayout, signIn,
          signInContent, signInPassword, signInPasswordLayout, signInUsername,
          signInUsernameLayout, tabs);
    }
    // id still holds the last id assigned before the break. For example, if sign_in is missing,
    // the message ends with id/sign_in in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
