// Stand-in for the UC game SDK: thrown when a call is made without an activity.
package cn.uc.gamesdk.exception;

public class AliLackActivityException extends Exception {
}
