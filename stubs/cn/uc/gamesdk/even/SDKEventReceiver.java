// Stand-in for the UC game SDK: the base of a receiver whose @Subscribe methods take the SDK's events.
package cn.uc.gamesdk.even;

public abstract class SDKEventReceiver {
}
