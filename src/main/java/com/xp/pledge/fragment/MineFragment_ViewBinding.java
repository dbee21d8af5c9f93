/*
 * Looks up the views of the fragment's inflated layout by resource id and stores them in the
 * fields of MineFragment. It also attaches one click listener to each clickable item. Every
 * listener forwards to the fragment's single onViewClicked handler, so that handler has to tell
 * the items apart by the clicked view. The constructor must run once against a layout that
 * contains every listed id. After that, unbind must be called exactly once to clear the fragment's
 * view fields and detach all the listeners. The binding keeps the fragment reference between the
 * two calls, and unbind treats a null reference as already cleared.
 */
package com.xp.pledge.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.pledge.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind. A null value here is how unbind
   * detects a second call.
   */
  private MineFragment target;

  /**
   * Each ...Clicked field, thirteen in all, keeps the raw view that got a listener so unbind can
   * remove the listener later. The fragment holds no field of its own for the settings item, so
   * its field here is the only handle on it.
   */
  private View mineUserHeadIvClicked;

  private View menuApplyParentOrgClicked;

  private View menuTransferAdminPermissionClicked;

  private View menuApplyGuakaoOrgClicked;

  private View menuVerifyUserClicked;

  private View fragmentMyApproveClicked;

  private View fragmentMyNotificationClicked;

  private View fragmentSubOrgsClicked;

  private View fragmentOrgUsersClicked;

  private View fragmentMineLl25Clicked;

  private View fragmentBankNoOrgUserClicked;

  private View fragmentMyApplyClicked;

  private View fragmentMineSettingClicked;

  /**
   * The target parameter is final because every anonymous listener below captures it. Each
   * findRequired* call throws IllegalStateException when the id is absent from source, and its
   * description string names the field or method in that message. One missing view therefore
   * aborts the whole binding, and no binding object is returned.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.mineUserNameTv = Utils.findRequiredViewAsType(source, R.id.mine_user_name_tv, "field 'mineUserNameTv'", TextView.class);
    target.mineUserRoleTv = Utils.findRequiredViewAsType(source, R.id.mine_user_role_tv, "field 'mineUserRoleTv'", TextView.class);
    // Views that are both a field and a click target are found first as a plain View and then
    // cast. castView throws if the view is not the requested class, so here the view behind
    // mine_user_head_iv must be a TextView.
    view = Utils.findRequiredView(source, R.id.mine_user_head_iv, "field 'mineUserHeadIv' and method 'onViewClicked'");
    target.mineUserHeadIv = Utils.castView(view, R.id.mine_user_head_iv, "field 'mineUserHeadIv'", TextView.class);
    mineUserHeadIvClicked = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before it calls doClick.
    // doClick hands the clicked view straight to the fragment's shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fragmentUserInfoLlNoLogin = Utils.findRequiredViewAsType(source, R.id.fragment_user_info_ll_no_login, "field 'fragmentUserInfoLlNoLogin'", LinearLayout.class);
    target.mineApplyOrderCount = Utils.findRequiredViewAsType(source, R.id.mine_apply_order_count, "field 'mineApplyOrderCount'", TextView.class);
    target.mineMessageCount = Utils.findRequiredViewAsType(source, R.id.mine_message_count, "field 'mineMessageCount'", TextView.class);
    // mine_top_ll_5 to mine_top_ll_7 are looked up for the fragment's use only and get no
    // listener, unlike mine_top_ll_1 to mine_top_ll_4 below.
    target.mineTopLl5 = Utils.findRequiredViewAsType(source, R.id.mine_top_ll_5, "field 'mineTopLl5'", LinearLayout.class);
    target.mineTopLl6 = Utils.findRequiredViewAsType(source, R.id.mine_top_ll_6, "field 'mineTopLl6'", LinearLayout.class);
    target.mineTopLl7 = Utils.findRequiredViewAsType(source, R.id.mine_top_ll_7, "field 'mineTopLl7'", LinearLayout.class);
    // The ids and field names do not line up by position. mine_top_ll_1 to 4 fill
    // menuApplyParentOrg, menuTransferAdminPermission, menuApplyGuakaoOrg and menuVerifyUser, so
    // changing an id means changing the matching field here.
    view = Utils.findRequiredView(source, R.id.mine_top_ll_1, "field 'menuApplyParentOrg' and method 'onViewClicked'");
    target.menuApplyParentOrg = Utils.castView(view, R.id.mine_top_ll_1, "field 'menuApplyParentOrg'", LinearLayout.class);
    menuApplyParentOrgClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_top_ll_2, "field 'menuTransferAdminPermission' and method 'onViewClicked'");
    target.menuTransferAdminPermission = Utils.castView(view, R.id.mine_top_ll_2, "field 'menuTransferAdminPermission'", LinearLayout.class);
    menuTransferAdminPermissionClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_top_ll_3, "field 'menuApplyGuakaoOrg' and method 'onViewClicked'");
    target.menuApplyGuakaoOrg = Utils.castView(view, R.id.mine_top_ll_3, "field 'menuApplyGuakaoOrg'", LinearLayout.class);
    menuApplyGuakaoOrgClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_top_ll_4, "field 'menuVerifyUser' and method 'onViewClicked'");
    target.menuVerifyUser = Utils.castView(view, R.id.mine_top_ll_4, "field 'menuVerifyUser'", LinearLayout.class);
    menuVerifyUserClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // fragment_mine_ll_1 to 4 become fragmentMyApprove, fragmentMyNotification, fragmentSubOrgs
    // and fragmentOrgUsers, and all four send clicks to the same handler.
    view = Utils.findRequiredView(source, R.id.fragment_mine_ll_1, "field 'fragmentMyApprove' and method 'onViewClicked'");
    target.fragmentMyApprove = Utils.castView(view, R.id.fragment_mine_ll_1, "field 'fragmentMyApprove'", LinearLayout.class);
    fragmentMyApproveClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_ll_2, "field 'fragmentMyNotification' and method 'onViewClicked'");
    target.fragmentMyNotification = Utils.castView(view, R.id.fragment_mine_ll_2, "field 'fragmentMyNotification'", LinearLayout.class);
    fragmentMyNotificationClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_ll_3, "field 'fragmentSubOrgs' and method 'onViewClicked'");
    target.fragmentSubOrgs = Utils.castView(view, R.id.fragment_mine_ll_3, "field 'fragmentSubOrgs'", LinearLayout.class);
    fragmentSubOrgsClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_ll_4, "field 'fragmentOrgUsers' and method 'onViewClicked'");
    target.fragmentOrgUsers = Utils.castView(view, R.id.fragment_mine_ll_4, "field 'fragmentOrgUsers'", LinearLayout.class);
    fragmentOrgUsersClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topAllLl = Utils.findRequiredViewAsType(source, R.id.top_all_ll, "field 'topAllLl'", LinearLayout.class);
    // The divider lines are bound as plain View with no cast, so any view class in the layout is
    // accepted for these ids.
    target.mineLine1 = Utils.findRequiredView(source, R.id.mine_line_1, "field 'mineLine1'");
    target.mineLine2 = Utils.findRequiredView(source, R.id.mine_line_2, "field 'mineLine2'");
    target.mineLine3 = Utils.findRequiredView(source, R.id.mine_line_3, "field 'mineLine3'");
    target.mineLine4 = Utils.findRequiredView(source, R.id.mine_line_4, "field 'mineLine4'");
    target.mineLine5 = Utils.findRequiredView(source, R.id.mine_line_5, "field 'mineLine5'");
    target.mineLine25 = Utils.findRequiredView(source, R.id.mine_line_25, "field 'mineLine25'");
    // The ..._25 and ..._26 rows each pair a divider field with a clickable row.
    // fragment_mine_ll_26 is stored as fragmentBankNoOrgUser.
    view = Utils.findRequiredView(source, R.id.fragment_mine_ll_25, "field 'fragmentMineLl25' and method 'onViewClicked'");
    target.fragmentMineLl25 = Utils.castView(view, R.id.fragment_mine_ll_25, "field 'fragmentMineLl25'", LinearLayout.class);
    fragmentMineLl25Clicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineLine26 = Utils.findRequiredView(source, R.id.mine_line_26, "field 'mineLine26'");
    view = Utils.findRequiredView(source, R.id.fragment_mine_ll_26, "field 'fragmentBankNoOrgUser' and method 'onViewClicked'");
    target.fragmentBankNoOrgUser = Utils.castView(view, R.id.fragment_mine_ll_26, "field 'fragmentBankNoOrgUser'", LinearLayout.class);
    fragmentBankNoOrgUserClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // smart_layout must be a SmartRefreshLayout in this layout, otherwise the typed lookup throws.
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.mineLine0 = Utils.findRequiredView(source, R.id.mine_line_0, "field 'mineLine0'");
    // fragment_mine_ll_0 fills fragmentMyApply and pairs with mine_line_0 above.
    view = Utils.findRequiredView(source, R.id.fragment_mine_ll_0, "field 'fragmentMyApply' and method 'onViewClicked'");
    target.fragmentMyApply = Utils.castView(view, R.id.fragment_mine_ll_0, "field 'fragmentMyApply'", LinearLayout.class);
    fragmentMyApplyClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The verified and unverified icons are two separate ImageViews bound side by side. The
    // fragment decides which one to show.
    target.userVerifyEntryIconOfUnVerified = Utils.findRequiredViewAsType(source, R.id.user_verify_entry_icon_unauth, "field 'userVerifyEntryIconOfUnVerified'", ImageView.class);
    target.userVerifyEntryIconOfVerified = Utils.findRequiredViewAsType(source, R.id.user_verify_entry_icon_auth, "field 'userVerifyEntryIconOfVerified'", ImageView.class);
    // The settings view gets only a listener and no fragment field, so the description mentions
    // only the method. The listener view is still stored so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.fragment_mine_setting, "method 'onViewClicked'");
    fragmentMineSettingClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reads target into a local, then clears this.target before anything else. A second unbind call
   * therefore hits the null check and throws instead of clearing twice.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field that the constructor set on the fragment, so the fragment keeps no
    // references to this layout's views after unbinding.
    target.mineUserNameTv = null;
    target.mineUserRoleTv = null;
    target.mineUserHeadIv = null;
    target.fragmentUserInfoLlNoLogin = null;
    target.mineApplyOrderCount = null;
    target.mineMessageCount = null;
    target.mineTopLl5 = null;
    target.mineTopLl6 = null;
    target.mineTopLl7 = null;
    target.menuApplyParentOrg = null;
    target.menuTransferAdminPermission = null;
    target.menuApplyGuakaoOrg = null;
    target.menuVerifyUser = null;
    target.fragmentMyApprove = null;
    target.fragmentMyNotification = null;
    target.fragmentSubOrgs = null;
    target.fragmentOrgUsers = null;
    target.topAllLl = null;
    target.mineLine1 = null;
    target.mineLine2 = null;
    target.mineLine3 = null;
    target.mineLine4 = null;
    target.mineLine5 = null;
    target.mineLine25 = null;
    target.fragmentMineLl25 = null;
    target.mineLine26 = null;
    target.fragmentBankNoOrgUser = null;
    target.smartLayout = null;
    target.mineLine0 = null;
    target.fragmentMyApply = null;
    target.userVerifyEntryIconOfUnVerified = null;
    target.userVerifyEntryIconOfVerified = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // fragment. Nulling the field drops this binding's reference to the view. These calls do not
    // null-check because a binding only exists after the constructor has assigned all thirteen
    // fields.
    mineUserHeadIvClicked.setOnClickListener(null);
    mineUserHeadIvClicked = null;
    menuApplyParentOrgClicked.setOnClickListener(null);
    menuApplyParentOrgClicked = null;
    menuTransferAdminPermissionClicked.setOnClickListener(null);
    menuTransferAdminPermissionClicked = null;
    menuApplyGuakaoOrgClicked.setOnClickListener(null);
    menuApplyGuakaoOrgClicked = null;
    menuVerifyUserClicked.setOnClickListener(null);
    menuVerifyUserClicked = null;
    fragmentMyApproveClicked.setOnClickListener(null);
    fragmentMyApproveClicked = null;
    fragmentMyNotificationClicked.setOnClickListener(null);
    fragmentMyNotificationClicked = null;
    fragmentSubOrgsClicked.setOnClickListener(null);
    fragmentSubOrgsClicked = null;
    fragmentOrgUsersClicked.setOnClickListener(null);
    fragmentOrgUsersClicked = null;
    fragmentMineLl25Clicked.setOnClickListener(null);
    fragmentMineLl25Clicked = null;
    fragmentBankNoOrgUserClicked.setOnClickListener(null);
    fragmentBankNoOrgUserClicked = null;
    fragmentMyApplyClicked.setOnClickListener(null);
    fragmentMyApplyClicked = null;
    fragmentMineSettingClicked.setOnClickListener(null);
    fragmentMineSettingClicked = null;
  }
}
