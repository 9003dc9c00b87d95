/*
 * Checks that every listed view binding class can inflate its layout and bind its views under
 * Robolectric. Each class is loaded by name and its static inflate(LayoutInflater) is called by
 * reflection on an inflater themed with R.style.AppTheme. An exception thrown inside inflate is
 * recorded with the class name and the loop goes on, so one run reports every broken binding; the
 * test then fails once with all of them listed.
 */
package com.priveria.weipa.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import com.priveria.weipa.R;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every binding class inflates its layout and binds: a layout that lacks one of the binding's views,
 * or holds it under another type, makes inflate throw.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
  /**
   * Simple names only; the package com.priveria.weipa.databinding is prepended when each class is
   * loaded.
   */
  private static final String[] BINDINGS = {
      "ActBrowseWebBinding",
      "ActChooseAvatarBinding",
      "ActChooseTopicBinding",
      "ActCommonFragmentBinding",
      "ActCreatorBalanceBinding",
      "ActDiamondWithdrawBinding",
      "ActOtherVideoBinding",
      "ActPostLabelBinding",
      "ActRuleBinding",
      "ActSetAccountBinding",
      "ActSettingLoginPwdBinding",
      "ActivityPayWaitBinding",
      "ActivityPersonalHomePageBinding",
      "ActivityPlayVideoBinding",
      "ActivityPostVideoBinding",
      "ActivitySearchBinding",
      "ActivitySearchResultBinding",
      "ActivitySelectVideoCoverBinding",
      "ActivitySetting2Binding",
      "ActivitySettingBinding",
      "DialogChangeRouteBinding",
      "DialogFragmentUpdateAppBinding",
      "DialogFragmentUpdateBinding",
      "DialogFragmentUploadProofBinding",
      "DialogFragmentVideoTipsBinding",
      "DialogFragmentVideoVipPayDiamondBinding",
      "DialogFragmentVipPayTypeBinding",
      "DialogJoyPayBinding",
      "DialogMenuBinding",
      "DialogPayTipBinding",
      "DialogPlayerBinding",
      "DialogPublishChooseBinding",
      "DialogShareVideoOrPostBinding",
      "DialogUserLockedConfirmBinding",
      "DialogWithdrawBinding",
      "DialogWonderBinding",
      "DiscoveredTabItemBinding",
      "EditPostEmptyViewBinding",
      "EmptyFollowDataBinding",
      "FragmentLouFengDetailEnvironmentBinding",
      "FragmentLouFengDetailServiceBinding",
      "FragmentMain2Binding",
      "FragmentMainTabFocusBinding",
      "FragmentMainVideoLibraryBinding",
      "FragmentMineBinding",
      "FrgCuriosityBinding",
      "FrgFilmLibraryBinding",
      "FrgFollowTopicBinding",
      "FrgFootPrintBinding",
      "FrgHomePageBinding",
      "FrgHotTopicBinding",
      "FrgLongShortVideoBinding",
      "FrgMakeMoneyBinding",
      "FrgSearchResultBinding",
      "FrgWorkManagerBoxBinding",
      "HeanderRecommendBinding",
      "HomeTabBinding",
      "HpActivityCreateGesturePasswordBinding",
      "HpActivityValidateGesturePasswordBinding",
      "HpFragmentValidateGesturePasswordBinding",
      "ItemAdLinerBinding",
      "ItemAdNineBinding",
      "ItemAdNineMoreBinding",
      "ItemAdTitleBinding",
      "ItemAdVerticalBinding",
      "ItemAppDownBinding",
      "ItemAttrBinding",
      "ItemChooseLineBinding",
      "ItemChooseVideoBinding",
      "ItemClasifyBinding",
      "ItemDiamondDetailBinding",
      "ItemFollowListBinding",
      "ItemMovieHistoryBinding",
      "ItemMyChannelBinding",
      "ItemMyPostBinding",
      "ItemMyVideoBinding",
      "ItemPopBinding",
      "ItemPostVideoBinding",
      "ItemPostsDetailMovieBinding",
      "ItemPostsFiveBinding",
      "ItemSpinnerBinding",
      "ItemStaggeredBinding",
      "ItemTagTitleandchildBinding",
      "ItemTagUploadBinding",
      "ItemTopicBinding",
      "ItemTopicOrderBinding",
      "ItemTopicPopBinding",
      "ItemTopicTypeBinding",
      "ItemUrlsBinding",
      "ItemVideoAdBinding",
      "LayoutDataListBinding",
      "SampleVideoSmallBinding",
      "SmartTextViewBinding",
      "SplashActBinding",
      "UploadingDialogLayoutBinding",
      "VideoLayoutCover1Binding",
      "ViewPostVideoTitleBinding",
      "ViewPrePayRecommendBinding",
      "ViewSearchHistory2Binding",
      "ViewSearchHistoryBinding",
      "ViewSubItemViewBinding",
      "ViewTipBinding",
      "ViewVideoDetailBinding",
      "ViewWithdrawItemBinding",
  };

  @Test
  public void everyBindingInflatesItsLayout() throws Exception {
    // The theme wrapper lets layouts that refer to AppTheme attributes resolve them during
    // inflation.
    LayoutInflater inflater = LayoutInflater.from(
        new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    List<String> failures = new ArrayList<>();
    for (String name : BINDINGS) {
      try {
        // A missing class or a missing inflate method is not caught here, so it ends the test at
        // once instead of joining the list.
        Class<?> type = Class.forName("com.priveria.weipa.databinding." + name);
        ViewBinding binding =
            (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        View root = binding.getRoot();
        assertNotNull(name, root);
      } catch (InvocationTargetException e) {
        // Reflection wraps whatever inflate throws in InvocationTargetException, and getCause
        // gives the exception from the layout itself, such as a missing view or a view of the
        // wrong type.
        failures.add(name + ": " + e.getCause());
      }
    }
    // The message joins the failures one per line and is shown only when the list is not empty.
    assertTrue(String.join("\n", failures), failures.isEmpty());
  }
}
