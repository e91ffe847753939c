/*
 * Extends the platform MenuItem contract with a setter for an ActionProvider that returns a
 * SupportMenuItem, and redeclares the action-view and show-as-action methods unchanged.
 */
package android.support.v4.internal.view;

import android.view.ActionProvider;
import android.view.MenuItem;
import android.view.View;

public interface SupportMenuItem extends MenuItem {
    SupportMenuItem setSupportActionProvider(ActionProvider actionProvider);

    @Override
    boolean expandActionView();

    @Override
    View getActionView();

    @Override
    boolean isActionViewExpanded();

    @Override
    MenuItem setActionView(int resId);

    @Override
    MenuItem setActionView(View view);

    @Override
    void setShowAsAction(int actionEnum);
}
