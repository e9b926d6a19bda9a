/*
 * Bridges the host's ad interface onto GCAdManager2 and the iclicash ad library: init sets up the
 * ad manager, an optional video player and DSP proxies found by reflection, WindAds, a local
 * broadcast receiver and keep-alive. The load methods and showRewardVideoAd forward each request
 * to GCAdManager2 with a numeric type, then relay the resulting load and view events to the
 * caller's callback while logging stages through reportGCSDKADEvent. Splash and reward-video
 * objects are kept in instance fields so showSplashAd and sendRewardMsg can act on them after
 * loading, which makes loadSplashAd a prerequisite for showSplashAd. The deep-reward flows start
 * an ADBrowser deep link carrying a Base64, URL-encoded JSON payload plus a serializable
 * IRequestReward, and park the IRewardCallback the library hands back in a static field so a later
 * request…Reward call can report the game's grant result. Those callback slots are static, so
 * every instance shares them and a newer flow overwrites an older one.
 */
package com.quaveza.gcenter.ads;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.iclicash.advlib.__remote__.ui.incite.common.IRequestReward;
import com.iclicash.advlib.__remote__.ui.incite.common.IRewardCallback;
import com.iclicash.advlib.core.ICliFactory;
import com.iclicash.advlib.keepalive.helper.KeepAliveHelper;
import com.iclicash.advlib.ui.front.ADBrowser;
import com.norvarel.bridge.base.model.ApiRequest;
import com.norvarel.bridge.util.AppUtils;
import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.utils.JSONUtils;
import com.norvarel.framework.core.utils.ProcessUtil;
import com.norvarel.platform.log.LogUtils;
import com.norvarel.qu.open.upload.utils.ToastUtils;
import com.quaveza.gcenter.ads.util.AdUtil;
import com.quaveza.gcenter.base.ads.IAdCpmCallback;
import com.quaveza.gcenter.base.ads.IAdManager;
import com.quaveza.gcenter.base.ads.IAdPlayerManager;
import com.quaveza.gcenter.base.interfaces.IBase1CallBack;
import com.quaveza.gcenter.base.utils.EventUtils;
import com.quaveza.gcenter.base.utils.GCAppTools;
import com.quaveza.gcenter.sdk.GCenterSDK;
import com.quaveza.gcenter.sdk.ads.IDsproxyDelegate;
import com.quaveza.gcenter.sdk.ads.bean.FloatSpecialRewardBean;
import com.quaveza.gcenter.sdk.ads.bean.SmallAmoutWithDrawBean;
import com.quaveza.gcenter.sdk.ads.controller.ISmallVideoPlayController;
import com.quaveza.gcenter.sdk.ads.exception.ExtraRewardException;
import com.quaveza.gcenter.sdk.ads.options.BaseKaOption;
import com.quaveza.gcenter.sdk.ads.options.ExtraRewardResultOption;
import com.quaveza.gcenter.sdk.ads.options.FloatSpecialRewardOption;
import com.quaveza.gcenter.sdk.ads.options.RewardVideoOption;
import com.quaveza.gcenter.sdk.impl.AdInteractionCallBackAdapter;
import com.quaveza.gcenter.sdk.impl.AdRewardVideoCallBackAdapter;
import com.quaveza.gcenter.sdk.interfaces.IAdBannerCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdDefaultCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdInterActionCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdRewardVideoCallBack;
import com.quaveza.gcenter.sdk.interfaces.IExtraRewardCallBack;
import com.quaveza.gcenter.sdk.interfaces.IWithDrawStateListener;
import com.quaveza.gcenter.support.ad.GCAdManager2;
import com.quaveza.gcenter.support.ad.GCAdObject2;
import com.quaveza.gcenter.support.ad.GCOpenCouponParams;
import com.quaveza.gcenter.support.ad.IAdRewardVideoAllCallBack;
import com.quaveza.gcenter.support.ad.IAdSplashEventCallBack;
import com.quaveza.gcenter.support.ad.ISupportAdEventCallBack;
import com.quaveza.gcenter.support.ad.ISupportAdLoadCallBack;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 广告皮层代理
 */
public class GCAdManagerWrapper implements IAdManager, IAdManager.CpcAd {

	/**
	 * Loaded splash object, written by loadSplashAd's success callback and read by showSplashAd;
	 * it stays null until a splash load succeeds, and each later successful load replaces it.
	 */
	private GCAdObject2 splashObj = null;
	/**
	 * Most recent reward-video object, stored on load success in showRewardVideoAd, cleared by
	 * resetRewardObj and used as the target of sendRewardMsg.
	 */
	private GCAdObject2 rewardObj = null;
	/**
	 * Callback the library passes to requestReward for the small-amount withdraw and float
	 * special-reward tasks; requestSmallAmountReward and requestFloatSpecialReward answer through
	 * it and then clear it with reset.
	 */
	private static IRewardCallback rewardCallback;
	/**
	 * Callback the library passes to rewardAdRequestReward during a reward video;
	 * requestRewardAdExtraReward answers through it, and reset does not clear this one.
	 */
	private static IRewardCallback sRewardAdCallback;
	/**
	 * Static copy of the caller's reward-video callback so that the static rewardAdRequestReward,
	 * which holds no instance, can reach it; it is set at the start of showRewardVideoAd and
	 * nulled when the ad closes.
	 */
	private static IAdRewardVideoCallBack sRewardCallback;
	/**
	 * Listener given to showSmallAmountWithDraw; the broadcast receiver calls onComplete on it
	 * when a special_task broadcast reports status "0".
	 */
	private IWithDrawStateListener withDrawStateListener;
	/**
	 * Game callback notified by requestReward when the library asks for a deep reward; set by
	 * showSmallAmountWithDraw (only with extra reward enabled) or showFloatSpecialReward, and
	 * cleared by reset.
	 */
	private static IExtraRewardCallBack extraRewardCallBack;
	/**
	 * Whether onReward fired during the current reward video; showRewardVideoAd resets it to false
	 * so onAdClose reports only this playback's outcome.
	 */
	private boolean rewardSuccess;

	/**
	 * Runs the setup steps in sequence; the reflective ones catch their own failures, so a missing
	 * optional module does not stop the rest. info must be non-null, because initDsp reads the
	 * WindAds app id and key from it and calling getString on a null Bundle throws.
	 */
	@Override
	public void init(final Application application, Bundle info, boolean isOpenScreenlockAd) {
		GCAdManager2.getInstance().init(application.getApplicationContext(), GCAppTools.getVersionName(application
				.getApplicationContext()));
		initAdVideoPlayer(application.getApplicationContext());
		initDsp(application, info);
		registerWithDrawBroadcast(application.getApplicationContext());
		initCpcAlive(application, isOpenScreenlockAd);
	}

	/**
	 * Obtains the library factory with version string "1.0" and sends it message 3 with is_ine set
	 * to 1 and the given app_key.
	 */
	@Override
	public void initCouponCenter(Context context, String appKey) {
		ICliFactory factory = ICliFactory.obtainInstance(context, "1.0");
		Bundle bundle = new Bundle();
		bundle.putInt("is_ine", 1);
		bundle.putString("app_key", appKey);
		factory.notifyMsg(3, bundle);
	}

	/**
	 * Creates the player wrapper by class name so the player module can be absent; a missing
	 * class, a failed cast, a constructor without public no-arg access or an exception inside init
	 * all land in the catch and leave no player initialised.
	 */
	private void initAdVideoPlayer(Context context) {
		try {
			Class<?> cls = Class.forName("com.quaveza.gcenter.ads.player.GCAdPlayerManagerWrapper");
			IAdPlayerManager adPlayerManager = (IAdPlayerManager) cls.newInstance();
			if (adPlayerManager != null) {
				adPlayerManager.init(context);
			}
		} catch (Exception e) {
			System.out.println("adplayer error");
		}
	}

	/**
	 * Clears the client-side keep-alive enable state before starting keep-alive, so every init
	 * goes through the same start path.
	 */
	private void initCpcAlive(Application application, boolean isOpenScreenlockAd) {
		KeepAliveHelper.clearEnableKeepAliveByClient(application);
		KeepAliveHelper.startKeepAlive(application);
	}

	/**
	 * Reports whether LockScreenAwakenAdapter is on the classpath; catching Throwable rather than
	 * Exception means linkage errors such as NoClassDefFoundError also yield false instead of
	 * escaping.
	 */
	private boolean isSupportKeepLiveSDK() {
		try {
			Class.forName("com.iclicash.advlib.core.LockScreenAwakenAdapter");
			return true;
		} catch (Throwable throwable) {
			throwable.printStackTrace();
			return false;
		}
	}

	/**
	 * Each of the three proxies is optional: its isSupport helper returns null when the class
	 * cannot be created, so only the present ones are initialised, all with the same info bundle.
	 * WindAds is started regardless, and its boolean result is only logged.
	 */
	private void initDsp(Application application, Bundle info) {
		IDsproxyDelegate gdt = isSupportGdt();
		if (gdt != null) {
			gdt.init(application.getApplicationContext(), info);
		}

		IDsproxyDelegate cjs = isSupportCjs();
		if (cjs != null) {
			cjs.init(application.getApplicationContext(), info);
		}

		IDsproxyDelegate k = isSupportKs();
		if (k != null) {
			k.init(application.getApplicationContext(), info);
		}

		// Reads sigmobAppId and sigmobAppKey from info; a missing key gives null, and the outcome
		// appears only in the log below.
		boolean initResult = WindAds.sharedAds().startWithOptions(application, new WindAdOptions(info.getString("sigmobAppId"), info.getString("sigmobAppKey"), false));
		LogUtils.d("GCenterSdk", "init WindAds, appId = " + info.getString("sigmobAppId") + "，" + " initResult = " + initResult);
	}

	/**
	 * Returns a fresh GdtProxy made by reflection, or null when the class is absent, is not an
	 * IDsproxyDelegate or cannot be instantiated; the failure is only logged under the
	 * IDsproxyDelegate tag.
	 */
	private IDsproxyDelegate isSupportGdt() {
		IDsproxyDelegate iGdt;
		try {
			Class<?> cls = Class.forName("com.quaveza.gcenter.gdt.GdtProxy");
			iGdt = (IDsproxyDelegate) cls.newInstance();
			return iGdt;
		} catch (Throwable throwable) {
			Log.e("IDsproxyDelegate", "GdtProxy null error");
		}
		return null;
	}

	/**
	 * Same reflective pattern as isSupportGdt, for CjsProxy.
	 */
	private IDsproxyDelegate isSupportCjs() {
		IDsproxyDelegate iCjs;
		try {
			Class<?> cls = Class.forName("com.quaveza.gcenter.cjs.CjsProxy");
			iCjs = (IDsproxyDelegate) cls.newInstance();
			return iCjs;
		} catch (Throwable throwable) {
			Log.e("IDsproxyDelegate", "CjsProxy null error");
		}
		return null;
	}

	/**
	 * Same reflective pattern as isSupportGdt, for KsProxy.
	 */
	private IDsproxyDelegate isSupportKs() {
		IDsproxyDelegate iKs;
		try {
			Class<?> cls = Class.forName("com.quaveza.gcenter.ks.KsProxy");
			iKs = (IDsproxyDelegate) cls.newInstance();
			return iKs;
		} catch (Throwable throwable) {
			Log.e("IDsproxyDelegate", "KsProxy null error");
		}
		return null;
	}

	/**
	 * Registration goes through LocalBroadcastManager, so only broadcasts sent in-process through
	 * that manager with the special_task action reach the receiver.
	 */
	private void registerWithDrawBroadcast(Context context) {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.iclicash.advlib.special_task");
		LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
	}

	/**
	 * 原生开屏
	 */
	@Override
	public void loadSplashAd(final String mediaId, String slotId, boolean splashFro, Bundle extraBundle, final IBase1CallBack<String> adCallBack) {
		// splashFro selects loadAd type 3 when true and 6 when false, and no container is passed
		// at load time because rendering happens later in showSplashAd. Callback codes: 0 load
		// started, 1 loaded, 2 load failed.
		LogUtils.e("GCenterSdk-Ad", "cpc主体-开屏>>>>>>> " + mediaId + "   >>>>> " + slotId + "， splashFroFeed = " + splashFro);
		GCAdManager2.getInstance().loadAd(splashFro ? 3 : 6, null, mediaId, slotId, extraBundle, null, null, new ISupportAdLoadCallBack() {
			@Override
			public void onAdLoadStart() {
				LogUtils.w("GCenterSdk-Ad", "splash onAdLoadStart");
				reportGCSDKADEvent("gcenter_splash_ad", "load_start", mediaId, "开屏广告加载开始");

				if (adCallBack != null) {
					adCallBack.onCallBack(0, "开始加载开屏");
				}
			}

			@Override
			public void onAdLoadSuccess(GCAdObject2 gcAdObject) {
				LogUtils.i("GCenterSdk-Ad", "splash onAdLoadSuccess");
				reportGCSDKADEvent("gcenter_splash_ad", "load_success", mediaId, "开屏广告加载成功");

				// Kept for showSplashAd; until this runs, showSplashAd finds null and does
				// nothing.
				splashObj = gcAdObject;

				if (adCallBack != null) {
					adCallBack.onCallBack(1, "开始加载成功");
				}
			}

			@Override
			public void onAdLoadFailure(String msg) {
				LogUtils.i("GCenterSdk-Ad", "splash onAdLoadFailure， msg = " + msg);
				reportGCSDKADEvent("gcenter_splash_ad", "load_fail", mediaId, "开屏广告加载失败：" + msg);

				if (adCallBack != null) {
					adCallBack.onCallBack(2, "开始加载失败");
				}
			}
		});
	}

	/**
	 * Codes sent back: 1 shown, 0 clicked, 2 failed or null container, 3 skipped (the last only on
	 * the showSplashView path). splashFro picks bindAdView when true and showSplashView when
	 * false, matching the type choice made in loadSplashAd.
	 */
	@Override
	public void showSplashAd(ViewGroup viewGroup, boolean splashFro, final IBase1CallBack<String> adCallBack) {
		LogUtils.i("GCenterSdk-Ad", "cpc主体-开屏>>>>>>> splashFroFeed = " + splashFro);
		if (viewGroup == null) {
			if (adCallBack != null) {
				adCallBack.onCallBack(2, "splash container null exception");
			}
			return;
		}

		// When no splash has loaded, the method returns without calling adCallBack at all, so
		// callers get no code in that case.
		if (splashObj != null) {

			if (splashFro) {
				splashObj.bindAdView(viewGroup, new ISupportAdEventCallBack() {
					@Override
					public void onADExposed() {
						if (adCallBack != null) {
							adCallBack.onCallBack(1, "开屏广告展示");
						}
					}

					@Override
					public void onAdClick() {
						if (adCallBack != null) {
							adCallBack.onCallBack(0, "开屏广告点击");
						}
					}

					// Generic view events are not relayed for splash.
					@Override
					public void onAdEvent(int i) {

					}

					@Override
					public void onAdFailed(String s) {
						if (adCallBack != null) {
							adCallBack.onCallBack(2, "开屏展示失败");
						}
					}
				});
			} else {
				splashObj.showSplashView(viewGroup, new IAdSplashEventCallBack() {
					@Override
					public void onObShow() {
						if (adCallBack != null) {
							adCallBack.onCallBack(1, "开屏广告展示");
						}
					}

					@Override
					public void onObFailed(String s) {
						if (adCallBack != null) {
							adCallBack.onCallBack(2, "开屏展示失败");
						}
					}

					@Override
					public void onObClicked() {
						if (adCallBack != null) {
							adCallBack.onCallBack(0, "开屏广告点击");
						}
					}

					@Override
					public void onObSkip() {
						if (adCallBack != null) {
							adCallBack.onCallBack(3, "开屏广告跳过");
						}
					}

					// Time-over is not relayed, so when the splash simply runs out the caller
					// receives no code.
					@Override
					public void onObTimeOver() {

					}

				});
			}

		}
	}

	/**
	 * Handles the special_task local broadcast. status defaults to "1" when absent, so only an
	 * explicit "0" counts as completion, and completion is forwarded and tracked only if a
	 * withdraw listener is set. Any exception, for example a null action making getAction().equals
	 * throw, is caught and printed.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				if (intent.getAction().equals("com.iclicash.advlib.special_task")) {
					Bundle bundle = intent.getExtras();
					if (bundle == null) {
						return;
					}

					String status = bundle.getString("status", "1");
					if ("0".equals(status) && withDrawStateListener != null) {
						LogUtils.e("GCenterSdk-Ad", "--小额提现任务完成");
						withDrawStateListener.onComplete();
						EventUtils.trackEventImmediate("NAGame/Sdk", "small_amount_withdraw_ad", "complete", new HashMap<String, String>());
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * 激励视频
	 */
	@Override
	public void showRewardVideoAd(final Activity activity, RewardVideoOption rewardVideoOption, final String mediaId, String slotId, Bundle extraBundle, final IAdRewardVideoCallBack adVideoCallBack, final IAdCpmCallback cpmCallback) {
		LogUtils.e("GCenterSdk-Ad", "cpc主体-激励视频>>>>>>> " + mediaId + "   >>>>> " + slotId);
		rewardSuccess = false;
		sRewardCallback = adVideoCallBack;
		extraBundle.putSerializable(IRequestReward.class.getSimpleName(), rewardAdRequestReward);
		// Only a positive amountCount is forwarded: amountCount 3 adds award_count 3 and
		// jump_server true, while 0 or a negative value adds neither key.
		if (rewardVideoOption != null) {
			if (rewardVideoOption.amountCount > 0) {
				extraBundle.putInt("award_count", rewardVideoOption.amountCount);
				extraBundle.putBoolean("jump_server", true);
			}
		}
		// This callback covers both loading and playback, so the video is shown from inside
		// onAdLoadSuccess rather than by a separate show call.
		GCAdManager2.getInstance().showRewardVideoAd(mediaId, slotId, extraBundle, new IAdRewardVideoAllCallBack() {
			@Override
			public void onAdLoadFailure(String msg) {
				LogUtils.w("GCenterSdk-Ad", "rewardAd onAdLoadFailure, errorMsg = " + msg);
				if (adVideoCallBack != null) {
					adVideoCallBack.onAdLoadFailure("加载失败：" + msg);
				}
				reportGCSDKADEvent("gcenter_video_ad", "load_fail", mediaId, "视频广告加载失败：" + msg);
			}

			@Override
			public void onAdLoadSuccess(GCAdObject2 gcAdObject) {
				LogUtils.v("GCenterSdk-Ad", "rewardAd onAdLoadSuccess");
				rewardObj = gcAdObject;

				if (adVideoCallBack != null) {
					adVideoCallBack.onAdLoadSuccess();
				}

				if (cpmCallback != null) {
					cpmCallback.onGetEcpm(gcAdObject.getEcpm(), gcAdObject.getConvertorName());
				}

				if (gcAdObject != null) {
					if (checkActivityExist(activity)) {
						// runOnUiThread runs the Runnable at once when already on the main thread
						// and otherwise posts it there, so showRewardVideo always starts on the
						// main thread.
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								gcAdObject.showRewardVideo(activity);
							}
						});
					}
				}

				reportGCSDKADEvent("gcenter_video_ad", "load_success", mediaId, "视频广告加载成功");
			}

			@Override
			public void onAdLoadStart() {
				if (adVideoCallBack != null) {
					adVideoCallBack.onAdLoadStart();
				}
				reportGCSDKADEvent("gcenter_video_ad", "load_start", mediaId, "视频广告加载开始");
			}


			@Override
			public void onAdClose() {
				if (adVideoCallBack != null) {
					adVideoCallBack.onAdClose(rewardSuccess);
				}
				reportGCSDKADEvent("gcenter_video_ad", "close", mediaId, "视频广告关闭");
				sRewardCallback = null;
			}

			@Override
			public void onAdShow() {
				if (adVideoCallBack != null) {
					adVideoCallBack.onAdShow();
				}
				reportGCSDKADEvent("gcenter_video_ad", "display", mediaId, "视频广告播放开始");
			}

			@Override
			public void onAdError(String msg) {
				if (adVideoCallBack != null) {
					adVideoCallBack.onAdError("播放失败：" + msg);
				}
				reportGCSDKADEvent("gcenter_video_ad", "error", mediaId, "视频广告出错：" + msg);
			}

			@Override
			public void onAdClick() {
				reportGCSDKADEvent("gcenter_video_ad", "click", mediaId, "视频广告内触发点击");
			}

			@Override
			public void onSkippedVideo() {
				reportGCSDKADEvent("gcenter_video_ad", "skip", mediaId, "视频广告跳过");
			}

			@Override
			public void onAdComplete() {
				if (adVideoCallBack != null) {
					adVideoCallBack.onAdComplete();
				}
				reportGCSDKADEvent("gcenter_video_ad", "complete", mediaId, "视频广告播放完成");
			}

			@Override
			public void onReward(Bundle extraObj) {
				rewardSuccess = true;
				reportGCSDKADEvent("gcenter_video_ad", "reward", mediaId, "视频广告触发奖励");

				if (extraObj != null) {
					int type = extraObj.getInt("reward_type", 0);
					if (adVideoCallBack instanceof AdRewardVideoCallBackAdapter) {
						// types 1 and 2 are both reported to the game as 1
						if (type == 1 || type == 2) {
							ToastUtils.toast(App.get(), String.format("奖励已发放，请返回%s查看", App.get().getString(R.string.app_name)));
							type = 1;
						}
						((AdRewardVideoCallBackAdapter) adVideoCallBack).onReward(type);
					}

					if (adVideoCallBack != null && type == 0) {
						adVideoCallBack.onReward();
					}
				} else {
					if (adVideoCallBack != null) {
						adVideoCallBack.onReward();
					}
				}
			}
		});
	}


	/**
	 * 聚合广告
	 */
	@Override
	public void loadAggregateAd(final ViewGroup viewGroup, int aggregate, final String mediaId, String slotId, Bundle extraBundle, final IAdDefaultCallBack aggregateCallBack) {
		if (viewGroup == null) {
			if (aggregateCallBack != null) {
				aggregateCallBack.onAdLoadFailure("feed ad container null exception");
			}
			return;
		}

		GCAdManager2.getInstance().loadAd(5, aggregate, viewGroup, mediaId, slotId, extraBundle, null, null, new ISupportAdLoadCallBack() {
			@Override
			public void onAdLoadStart() {
				reportGCSDKADEvent("gcenter_aggregate_ad", "load_start", mediaId, "聚合广告加载开始");
				if (aggregateCallBack != null) {
					aggregateCallBack.onAdLoadStart();
				}
			}

			@Override
			public void onAdLoadSuccess(GCAdObject2 gcAdObject) {
				reportGCSDKADEvent("gcenter_aggregate_ad", "load_success", mediaId, "聚合广告加载成功");
				if (aggregateCallBack != null) {
					aggregateCallBack.onAdLoadSuccess();
				}


				// Visibility is switched on before binding so the container is shown when the ad
				// view is attached; each view event is reported and then relayed to the caller.
				if (gcAdObject != null) {
					viewGroup.setVisibility(View.VISIBLE);
					gcAdObject.bindAdView(viewGroup, new ISupportAdEventCallBack() {
						@Override
						public void onADExposed() {
							reportGCSDKADEvent("gcenter_feed_ad", "display", mediaId, "聚合广告展示成功");
							if (aggregateCallBack != null) {
								aggregateCallBack.onADExposed();
							}
						}

						@Override
						public void onAdClick() {
							reportGCSDKADEvent("gcenter_aggregate_ad", "click", mediaId, "聚合广告内触发点击");
							if (aggregateCallBack != null) {
								aggregateCallBack.onAdClick();
							}
						}

						@Override
						public void onAdEvent(int i) {
							if (aggregateCallBack != null) {
								aggregateCallBack.onAdEvent(i);
							}
						}

						@Override
						public void onAdFailed(String s) {
							reportGCSDKADEvent("gcenter_aggregate_ad", "error", mediaId, "聚合广告展示失败：" + s);
							if (aggregateCallBack != null) {
								aggregateCallBack.onAdFailed(s);
							}
						}
					});
				}
			}

			@Override
			public void onAdLoadFailure(String msg) {
				reportGCSDKADEvent("gcenter_aggregate_ad", "load_fail", mediaId, "聚合广告加载失败");
				if (aggregateCallBack != null) {
					aggregateCallBack.onAdLoadFailure(msg);
				}
			}

		});
	}


	/**
	 * feed广告
	 */
	@Override
	public void loadFeedAd(final ViewGroup viewGroup, final String mediaId, String slotId, Bundle extraBundle,
	                       final IAdDefaultCallBack feedAdCallBack) {
		if (viewGroup == null) {
			if (feedAdCallBack != null) {
				feedAdCallBack.onAdLoadFailure("feed ad container null exception");
			}
			return;
		}

		GCAdManager2.getInstance().loadAd(3, viewGroup, mediaId, slotId, extraBundle, null, null, new ISupportAdLoadCallBack() {
			@Override
			public void onAdLoadStart() {
				reportGCSDKADEvent("gcenter_feed_ad", "load_start", mediaId, "信息流广告加载开始");
				if (feedAdCallBack != null) {
					feedAdCallBack.onAdLoadStart();
				}
			}

			@Override
			public void onAdLoadSuccess(GCAdObject2 gcAdObject) {
				reportGCSDKADEvent("gcenter_feed_ad", "load_success", mediaId, "信息流广告加载成功");
				if (feedAdCallBack != null) {
					feedAdCallBack.onAdLoadSuccess();
				}

				if (gcAdObject != null) {
					viewGroup.setVisibility(View.VISIBLE);
					gcAdObject.bindAdView(viewGroup, new ISupportAdEventCallBack() {
						@Override
						public void onADExposed() {
							reportGCSDKADEvent("gcenter_feed_ad", "display", mediaId, "信息流广告展示成功");
							if (feedAdCallBack != null) {
								feedAdCallBack.onADExposed();
							}
						}

						@Override
						public void onAdClick() {
							reportGCSDKADEvent("gcenter_feed_ad", "click", mediaId, "信息流广告内触发点击");
							if (feedAdCallBack != null) {
								feedAdCallBack.onAdClick();
							}
						}

						@Override
						public void onAdEvent(int i) {
							LogUtils.d("GCenterSdk-Ad", "loadFeedAd onAdEvent eventType:" + i + " isCallBack:" + (feedAdCallBack != null));
							if (feedAdCallBack != null) {
								feedAdCallBack.onAdEvent(i);
							}
						}

						@Override
						public void onAdFailed(String s) {
							reportGCSDKADEvent("gcenter_feed_ad", "error", mediaId, "信息流广告展示失败：" + s);
							if (feedAdCallBack != null) {
								feedAdCallBack.onAdFailed(s);
							}
						}
					});
				}
			}

			@Override
			public void onAdLoadFailure(String msg) {
				reportGCSDKADEvent("gcenter_feed_ad", "load_fail", mediaId, "信息流广告加载失败");
				if (feedAdCallBack != null) {
					feedAdCallBack.onAdLoadFailure(msg);
				}
			}

		});
	}

	/**
	 * 插屏广告
	 */
	@Override
	public void loadInterActionAd(final ViewGroup viewGroup, final String mediaId, String slotId, Bundle extraBundle,
	                              final IAdInterActionCallBack adInterActionCallBack) {
		if (viewGroup == null) {
			if (adInterActionCallBack != null) {
				adInterActionCallBack.onAdLoadFailure("banner container null exception");
			}
			return;
		}

		GCAdManager2.getInstance().loadAd(2, viewGroup, mediaId, slotId, extraBundle, null, null, new ISupportAdLoadCallBack() {
			@Override
			public void onAdLoadStart() {
				reportGCSDKADEvent("gcenter_interaction_ad", "load_start", mediaId, "插屏广告加载开始");
				if (adInterActionCallBack != null) {
					adInterActionCallBack.onAdLoadStart();
				}
			}

			@Override
			public void onAdLoadSuccess(GCAdObject2 gcAdObject) {
				reportGCSDKADEvent("gcenter_interaction_ad", "load_success", mediaId, "插屏广告加载成功");
				if (adInterActionCallBack != null) {
					adInterActionCallBack.onAdLoadSuccess();
				}

				if (gcAdObject != null) {
					viewGroup.setVisibility(View.VISIBLE);
					gcAdObject.bindAdView(viewGroup, new ISupportAdEventCallBack() {
						@Override
						public void onADExposed() {
							reportGCSDKADEvent("gcenter_interaction_ad", "display", mediaId, "插屏广告展示成功");
							if (adInterActionCallBack != null) {
								adInterActionCallBack.onADExposed();
							}
						}

						@Override
						public void onAdClick() {
							reportGCSDKADEvent("gcenter_interaction_ad", "click", mediaId, "插屏广告内触发点击");
							if (adInterActionCallBack != null) {
								adInterActionCallBack.onAdClick();
							}
						}

						@Override
						public void onAdEvent(int i) {
							// Only event 2 is acted on, and only when the callback is an
							// AdInteractionCallBackAdapter, since the base interface used here has
							// no onAdClose; every other value and every other callback type is
							// dropped.
							switch (i) {
								// close event
								case 2:
									if (adInterActionCallBack instanceof AdInteractionCallBackAdapter) {
										((AdInteractionCallBackAdapter) adInterActionCallBack).onAdClose();
									}
									break;
							}
						}

						@Override
						public void onAdFailed(String s) {
							reportGCSDKADEvent("gcenter_interaction_ad", "error", mediaId, "插屏广告展示失败：" + s);
							if (adInterActionCallBack != null) {
								adInterActionCallBack.onAdFailed(s);
							}
						}
					});
				}
			}

			@Override
			public void onAdLoadFailure(String msg) {
				reportGCSDKADEvent("gcenter_interaction_ad", "load_fail", mediaId, "插屏广告加载失败");
				if (adInterActionCallBack != null) {
					adInterActionCallBack.onAdLoadFailure(msg);
				}
			}
		});
	}

	/**
	 * 小视频广告
	 */
	@Override
	public void loadSmallVideoAd(final ViewGroup viewGroup, final String mediaId, String slotId, Bundle extraBundle, final ISmallVideoPlayController playController, final IAdDefaultCallBack smallVideoCallBack) {
		if (viewGroup == null) {
			if (smallVideoCallBack != null) {
				smallVideoCallBack.onAdLoadFailure("small video ad container null exception");
			}
			return;
		}
		GCAdManager2.getInstance().loadAd(7, viewGroup, mediaId, slotId, extraBundle, null, null, new ISupportAdLoadCallBack() {
			@Override
			public void onAdLoadStart() {
				reportGCSDKADEvent("gcenter_small_video_ad", "load_start", mediaId, "小视频广告加载开始");
				if (smallVideoCallBack != null) {
					smallVideoCallBack.onAdLoadStart();
				}
			}

			@Override
			public void onAdLoadSuccess(GCAdObject2 gcAdObject) {
				reportGCSDKADEvent("gcenter_small_video_ad", "load_success", mediaId, "小视频广告加载成功");

				if (smallVideoCallBack != null) {
					smallVideoCallBack.onAdLoadSuccess();
				}

				if (gcAdObject != null) {
					viewGroup.setVisibility(View.VISIBLE);
					gcAdObject.bindAdView(viewGroup, true, new ISupportAdEventCallBack() {
						@Override
						public void onADExposed() {
							if (playController != null) {
								playController.setPlayerCallback(new ISmallVideoPlayController.PlayerCallback() {
									@Override
									public void pause() {
										gcAdObject.playerPause();
									}

									@Override
									public void resume() {
										gcAdObject.playerResume();
									}

									@Override
									public void stop() {
										gcAdObject.playerStop();
									}

									@Override
									public void recycle() {
										gcAdObject.playerRecycle();
									}
								});
							}

							reportGCSDKADEvent("gcenter_small_video_ad", "display", mediaId, "小视频广告展示成功");
							if (smallVideoCallBack != null) {
								smallVideoCallBack.onADExposed();
							}
						}

						@Override
						public void onAdClick() {
							reportGCSDKADEvent("gcenter_small_video_ad", "click", mediaId, "小视频广告内触发点击");
							if (smallVideoCallBack != null) {
								smallVideoCallBack.onAdClick();
							}
						}

						@Override
						public void onAdEvent(int i) {
							if (smallVideoCallBack != null) {
								smallVideoCallBack.onAdEvent(i);
							}
						}

						@Override
						public void onAdFailed(String s) {
							reportGCSDKADEvent("gcenter_small_video_ad", "error", mediaId, "小视频广告展示失败：" + s);
							if (smallVideoCallBack != null) {
								smallVideoCallBack.onAdFailed(s);
							}
						}
					});
				}
			}

			@Override
			public void onAdLoadFailure(String msg) {
				reportGCSDKADEvent("gcenter_small_video_ad", "load_fail", mediaId, "小视频广告加载失败");
				if (smallVideoCallBack != null) {
					smallVideoCallBack.onAdLoadFailure(msg);
				}
			}
		});
	}

	/**
	 * 拉活广告
	 */
	@Override
	public void loadPullLiveAd(final ViewGroup viewGroup, final String mediaId, String slotId, Bundle extraBundle, final IAdDefaultCallBack pullLiveCallBack) {
		if (viewGroup == null) {
			if (pullLiveCallBack != null) {
				pullLiveCallBack.onAdLoadFailure("pull live ad container null exception");
			}
			return;
		}

		GCAdManager2.getInstance().loadAd(3, viewGroup, mediaId, slotId, extraBundle, null, null, new ISupportAdLoadCallBack() {
			@Override
			public void onAdLoadSuccess(GCAdObject2 gcAdObject) {
				reportGCSDKADEvent("gcenter_pull_live_ad", "load_success", mediaId, "拉活广告加载成功");
				if (pullLiveCallBack != null) {
					pullLiveCallBack.onAdLoadSuccess();
				}
				if (gcAdObject != null) {
					viewGroup.setVisibility(View.VISIBLE);
					gcAdObject.bindAdView(viewGroup, new ISupportAdEventCallBack() {
						@Override
						public void onADExposed() {
							reportGCSDKADEvent("gcenter_pull_live_ad", "display", mediaId, "拉活广告展示成功");
							if (pullLiveCallBack != null) {
								pullLiveCallBack.onADExposed();
							}
						}

						@Override
						public void onAdClick() {
							reportGCSDKADEvent("gcenter_pull_live_ad", "click", mediaId, "拉活广告内触发点击");
							if (pullLiveCallBack != null) {
								pullLiveCallBack.onAdClick();
							}
						}

						@Override
						public void onAdEvent(int i) {
							if (pullLiveCallBack != null) {
								pullLiveCallBack.onAdEvent(i);
							}
						}

						@Override
						public void onAdFailed(String s) {
							reportGCSDKADEvent("gcenter_pull_live_ad", "error", mediaId, "拉活广告展示失败：" + s);
							if (pullLiveCallBack != null) {
								pullLiveCallBack.onAdFailed(s);
							}
						}
					});
				}
			}

			@Override
			public void onAdLoadFailure(String msg) {
				reportGCSDKADEvent("gcenter_pull_live_ad", "load_fail", mediaId, "小视频广告加载失败");
				if (pullLiveCallBack != null) {
					pullLiveCallBack.onAdLoadFailure(msg);
				}
			}

			@Override
			public void onAdLoadStart() {
				reportGCSDKADEvent("gcenter_pull_live_ad", "load_start", mediaId, "拉活广告加载开始");
				if (pullLiveCallBack != null) {
					pullLiveCallBack.onAdLoadStart();
				}
			}
		});
	}


	/**
	 * banner广告
	 */
	@Override
	public void loadBannerAd(final ViewGroup viewGroup, final String mediaId, final String slotId, boolean isTemp, Bundle extraBundle, final
	IAdBannerCallBack bannerCallBack) {
		if (viewGroup == null) {
			if (bannerCallBack != null) {
				bannerCallBack.onAdLoadFailure("banner container null exception");
			}
			return;
		}
		LogUtils.e("GCenterSdk-Ad", "cpc主体-banner>>>>>>> " + mediaId + "   >>>>> " + slotId + " >>>>>" + isTemp);

		GCAdManager2.getInstance().loadAd(isTemp ? 1 : 3, viewGroup, mediaId, slotId, extraBundle, null, null, new ISupportAdLoadCallBack() {
			@Override
			public void onAdLoadFailure(String msg) {
				reportGCSDKADEvent("gcenter_banner_ad", "load_fail", mediaId, "Banner广告加载失败");
				if (bannerCallBack != null) {
					bannerCallBack.onAdLoadFailure(msg);
				}
			}

			@Override
			public void onAdLoadSuccess(GCAdObject2 gcAdObject) {
				reportGCSDKADEvent("gcenter_banner_ad", "load_success", mediaId, "Banner广告加载成功");
				if (bannerCallBack != null) {
					bannerCallBack.onAdLoadSuccess();
				}

				if (gcAdObject != null) {
					viewGroup.setVisibility(View.VISIBLE);

					gcAdObject.bindAdView(viewGroup, new ISupportAdEventCallBack() {
						@Override
						public void onADExposed() {
							reportGCSDKADEvent("gcenter_banner_ad", "display", mediaId, "Banner广告展示成功");
							if (bannerCallBack != null) {
								bannerCallBack.onADExposed();
							}
						}

						@Override
						public void onAdClick() {
							reportGCSDKADEvent("gcenter_banner_ad", "click", mediaId, "Banner广告内触发点击");
							if (bannerCallBack != null) {
								bannerCallBack.onAdClick();
							}
						}

						@Override
						public void onAdEvent(int i) {

						}

						@Override
						public void onAdFailed(String s) {
							reportGCSDKADEvent("gcenter_banner_ad", "error", mediaId, "Banner广告展示失败：" + s);
							if (bannerCallBack != null) {
								bannerCallBack.onAdFailed(s);
							}
						}
					});
				}
			}

			@Override
			public void onAdLoadStart() {
				reportGCSDKADEvent("gcenter_banner_ad", "load_start", mediaId, "Banner广告加载开始");
				if (bannerCallBack != null) {
					bannerCallBack.onAdLoadStart();
				}
			}
		});
	}

	/**
	 * Fixed identifier for this ad implementation.
	 */
	@Override
	public String getAdSubject() {
		return "cpc";
	}

	@Override
	public void initScreenLockAd(Application application, Bundle extraBundle) {
		ProcessUtil.isMainProcess(application.getApplicationContext());
	}

	/**
	 * Static, so it holds no reference to any wrapper and can be put into an intent as a
	 * Serializable; it reaches shared state only through the static fields. When the library
	 * invokes it, it keeps the library's callback in rewardCallback and tells the game's
	 * extraRewardCallBack, which is then expected to answer through requestSmallAmountReward or
	 * requestFloatSpecialReward.
	 */
	private static final IRequestReward requestReward = new IRequestReward() {

		@Override
		public void requestReward(Bundle extraObj, IRewardCallback callback) {
			LogUtils.d("GCenterSdk-Ad", "深度激励成功，告知游戏客户端");
			rewardCallback = callback;

			if (extraRewardCallBack != null) {
				extraRewardCallBack.onSuccess();
			}
		}
	};

	/**
	 * Reward-video counterpart of requestReward: it stores the library's callback for
	 * requestRewardAdExtraReward and, when the current video callback is an
	 * AdRewardVideoCallBackAdapter, shows the toast and reports reward type 1.
	 */
	private static final IRequestReward rewardAdRequestReward = new IRequestReward() {

		@Override
		public void requestReward(Bundle extraObj, IRewardCallback callback) {
			sRewardAdCallback = callback;
			LogUtils.d("GCenterSdk-Ad", "---------激励视频 深度激励成功，告知游戏客户端");

			if (sRewardCallback instanceof AdRewardVideoCallBackAdapter) {
				ToastUtils.toast(App.get(), String.format("奖励已发放，请返回%s查看", App.get().getString(R.string.app_name)));
				((AdRewardVideoCallBackAdapter) sRewardCallback).onReward(1);
			}

		}
	};

	/**
	 * Returns quietly when no deep reward was requested. Any rewardResult other than
	 * RESULT_SUCCESS counts as failure, and an empty errorMsg becomes the default text.
	 * sRewardAdCallback is not cleared here, so repeated calls reach the same library callback.
	 */
	@Override
	public void requestRewardAdExtraReward(ExtraRewardResultOption extraRewardResultOption) {
		if (sRewardAdCallback == null) {
			return;
		}

		Bundle extra = new Bundle();
		if (extraRewardResultOption.rewardResult == ExtraRewardResultOption.RESULT_SUCCESS) {
			LogUtils.e("GCenterSdk-Ad", "--激励视频深度激励,奖励发放 成功 通知sdk");
			sRewardAdCallback.onSuccess(extra);
		} else {
			LogUtils.e("GCenterSdk-Ad", "--激励视频深度激励,奖励发放 失败 通知sdk");
			extra.putString("errMessage", TextUtils.isEmpty(extraRewardResultOption.errorMsg) ? "发放失败" : extraRewardResultOption.errorMsg);
			sRewardAdCallback.onFail(extra);
		}

	}

	/**
	 * Needs a callback left by requestReward, so it only works after the library has asked for the
	 * reward. A non-empty specialRewardAmount such as "0.3" goes out as reward_num "0.3" on
	 * success and on failure. reset then clears both static callbacks, so a second call returns
	 * early.
	 */
	@Override
	public void requestSmallAmountReward(ExtraRewardResultOption extraRewardResultOption) {
		if (rewardCallback == null) {
			LogUtils.e("GCenterSdk-Ad", "--小额提现任务, mRewardCallbackrewardCallback is null");
			return;
		}

		Bundle extra = new Bundle();
		if (!TextUtils.isEmpty(extraRewardResultOption.specialRewardAmount)) {
			extra.putString("reward_num", extraRewardResultOption.specialRewardAmount);
		}

		if (extraRewardResultOption.rewardResult == ExtraRewardResultOption.RESULT_SUCCESS) {
			LogUtils.e("GCenterSdk-Ad", "--小额提现任务,奖励发放 成功 通知sdk");
			rewardCallback.onSuccess(extra);
		} else {
			LogUtils.e("GCenterSdk-Ad", "--小额提现任务,奖励发放 失败 通知sdk");
			extra.putString("errMessage", TextUtils.isEmpty(extraRewardResultOption.errorMsg) ? "发放失败" : extraRewardResultOption.errorMsg);
			rewardCallback.onFail(extra);
		}
		reset();
	}

	/**
	 * Mirrors requestSmallAmountReward and shares the same rewardCallback slot, so whichever
	 * withdraw or float task was launched most recently owns it; reset clears it afterwards.
	 */
	@Override
	public void requestFloatSpecialReward(ExtraRewardResultOption extraRewardResultOption) {
		if (rewardCallback == null) {
			LogUtils.e("GCenterSdk-Ad", "--悬浮翻倍任务, rewardCallback is null");
			return;
		}

		Bundle extra = new Bundle();
		if (!TextUtils.isEmpty(extraRewardResultOption.specialRewardAmount)) {
			extra.putString("reward_num", extraRewardResultOption.specialRewardAmount);
		}

		if (extraRewardResultOption.rewardResult == ExtraRewardResultOption.RESULT_SUCCESS) {
			LogUtils.e("GCenterSdk-Ad", "--悬浮翻倍任务,奖励发放 成功 通知sdk");
			rewardCallback.onSuccess(extra);
		} else {
			LogUtils.e("GCenterSdk-Ad", "--悬浮翻倍任务,奖励发放 失败 通知sdk");
			extra.putString("errMessage", TextUtils.isEmpty(extraRewardResultOption.errorMsg) ? "发放失败" : extraRewardResultOption.errorMsg);
			rewardCallback.onFail(extra);
		}
		reset();
	}

	/**
	 * Stores the listener for the broadcast receiver, then builds the deep link and starts it. Any
	 * ExtraRewardException from the option checks is thrown before startActivity, so in that case
	 * no activity starts.
	 */
	@Override
	public void showSmallAmountWithDraw(Activity activity, SmallAmoutWithDrawBean smallAmoutWithDrawBean, BaseKaOption baseKaOption, IWithDrawStateListener withDrawStateListener) {
		LogUtils.e("GCenterSdk-Ad", "cpc主体-小额提现>>>>>>> " + smallAmoutWithDrawBean.getAdslotid());
		this.withDrawStateListener = withDrawStateListener;
		// Base64.DEFAULT inserts line breaks and may end in '=' padding, and URL encoding then
		// turns '\n', '+', '/' and '=' into percent escapes so the payload fits in the link path.
		String b = Base64.encodeToString(JSONUtils.toJSON(smallAmoutWithDrawBean).getBytes(), Base64.DEFAULT);
		try {
			b = URLEncoder.encode(b, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			b = "";
		}
		Intent intent = ADBrowser.getAiclkDpIntent(activity, "aiclkdp://nsdk_innerlink/com.iclicash.advlib.ui.front.InciteADActivity//application%2fjavaxapi/" + b);

		// Extra reward is opt-in with a value of 1 (no option, as for the KA card: none). The amount
		// must parse as a number and a callback is required; otherwise this throws before the
		// activity starts.
		if (baseKaOption != null && baseKaOption.extraReward == 1) {
			if (AdUtil.isDouble(baseKaOption.extraRewardAmount) || AdUtil.isInteger(baseKaOption.extraRewardAmount)) {
				if (baseKaOption.extraRewardCallBack == null) {
					throw new ExtraRewardException("奖励回调为空，无法处理奖励回调，请设置extraRewardCallBack");
				}
				// The static callback is set before the activity starts so that requestReward can
				// notify it; a later showFloatSpecialReward replaces it.
				extraRewardCallBack = baseKaOption.extraRewardCallBack;
				Bundle extra = new Bundle();
				extra.putSerializable(IRequestReward.class.getSimpleName(), requestReward);
				intent.putExtras(extra);
				// The amount travels as the caller's original string, together with its unit,
				// after passing the numeric check above.
				intent.putExtra("special_reward", baseKaOption.extraRewardAmount);
				intent.putExtra("special_unit", baseKaOption.extraRewardUnit);
				LogUtils.e("GCenterSdk-Ad", "小额提现 设置额外任务");
			} else {
				throw new ExtraRewardException("奖励发放的金额类型非数字类型，请查看输入extraRewardAmount参数");
			}
		}
		activity.startActivity(intent);
	}

	@Override
	public void openCouponCenter(Context context, String activityId, String channel) {


		// The payload combines activityId, channel and the member id from GCenterSDK's provider
		// helper, and is encoded the same way as the withdraw payload; no reward callback is
		// attached in this flow.
		GCOpenCouponParams params = new GCOpenCouponParams(activityId, channel, GCenterSDK.getInstance().getIProviderHelper().getMemberId());

		String b = Base64.encodeToString(JSONUtils.toJSON(params).getBytes(), Base64.DEFAULT);
		try {
			b = URLEncoder.encode(b, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			b = "";
		}
		context.startActivity(ADBrowser.getAiclkDpIntent(context, "aiclkdp://nsdk_innerlink/com.iclicash.advlib.ui.front.InciteADActivity//application%2fjavaxapi/" + b));
	}


	/**
	 * Opens the URL in the bridge's web view activity with engine 1 and the translucent status bar
	 * turned off.
	 */
	@Override
	public void loadInteractivePageAd(Context context, String url) {
		ApiRequest.WebViewOptions videoOption = new ApiRequest.WebViewOptions();
		videoOption.translucentStatusBarEnable = false;
		videoOption.url = url;
		videoOption.engine = 1;
		AppUtils.openActivity(context, videoOption);
	}

	/**
	 * A null callback throws before any state changes, and a null bean is replaced by a default
	 * one so the JSON payload is still produced. Like the withdraw flow it attaches requestReward,
	 * so the grant result returns through requestFloatSpecialReward and the shared rewardCallback.
	 */
	@Override
	public void showFloatSpecialReward(Activity activity, FloatSpecialRewardBean floatSpecialRewardBean, FloatSpecialRewardOption floatSpecialRewardOption, IExtraRewardCallBack extraRewardCallBack) {
		if (extraRewardCallBack == null) {
			throw new ExtraRewardException("奖励回调为空，无法处理奖励回调，请设置rewardCallBack");
		}

		if (floatSpecialRewardBean == null) {
			floatSpecialRewardBean = new FloatSpecialRewardBean();
		}

		String s = Base64.encodeToString(JSONUtils.toJSON(floatSpecialRewardBean).getBytes(), Base64.DEFAULT);
		try {
			s = URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			s = "";
		}
		Intent intent = ADBrowser.getAiclkDpIntent(activity, "aiclkdp://nsdk_innerlink/com.iclicash.advlib.ui.front.InciteADActivity//application%2fjavaxapi/" + s);
		GCAdManagerWrapper.extraRewardCallBack = extraRewardCallBack;
		Bundle extra = new Bundle();
		extra.putSerializable(IRequestReward.class.getSimpleName(), requestReward);
		intent.putExtras(extra);
		activity.startActivity(intent);
		LogUtils.e("GCenterSdk-Ad", "-- 展示悬浮翻倍任务 ");
	}

	/**
	 * Every event goes to the NAGame/Sdk category with slot_id and slot_msg. Callers in this class
	 * pass mediaId as the third argument, so slot_id holds the media id.
	 */
	public static void reportGCSDKADEvent(String eventId, String actionId, String slotId, String msg) {
		Map<String, String> values = new HashMap<>();
		values.put("slot_id", slotId);
		values.put("slot_msg", msg);
		EventUtils.trackEventImmediate("NAGame/Sdk", eventId, actionId, values);
	}

	/**
	 * Clears only the withdraw and float-reward callbacks; sRewardAdCallback and sRewardCallback
	 * are managed by the reward-video flow.
	 */
	private void reset() {
		extraRewardCallBack = null;
		rewardCallback = null;
	}

	/**
	 * False for a null, finishing or restricted activity, and on API 17 and above also for a
	 * destroyed one. If isDestroyed throws, the error is printed and the activity is treated as
	 * alive, so a live, unfinished activity returns true.
	 */
	public boolean checkActivityExist(Activity activity) {
		boolean exist = false;
		if (activity != null && !activity.isFinishing() && !activity.isRestricted()) {
			if (Build.VERSION.SDK_INT >= 17) {
				try {
					if (activity.isDestroyed()) {
						return false;
					}
				} catch (Throwable throwable) {
					throwable.printStackTrace();
				}
			}

			exist = true;
		}

		return exist;
	}

	/**
	 * After this, sendRewardMsg does nothing until another reward video loads.
	 */
	@Override
	public void resetRewardObj() {
		rewardObj = null;
	}

	/**
	 * Forwards the message to the last loaded reward-video object, and does nothing when none is
	 * held.
	 */
	@Override
	public void sendRewardMsg(int type, Bundle bundle) {
		if (rewardObj != null) {
			rewardObj.sendMessageToAd(type, bundle);
		}
	}
}
