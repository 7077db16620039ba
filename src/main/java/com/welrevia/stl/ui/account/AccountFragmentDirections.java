/*
 * Offers one navigation action from the account screen to the transaction screen, carrying no
 * arguments and identified only by its action id.
 */
package com.welrevia.stl.ui.account;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.welrevia.stl.R;

public class AccountFragmentDirections {
  private AccountFragmentDirections() {
  }

  public static NavDirections actionNavigationAccountToNavigationTransaction() {
    return new ActionOnlyNavDirections(R.id.action_navigation_account_to_navigation_transaction);
  }
}
