// Stand-in for the QQ SDK's error (com.tencent.tauth.UiError); never produced here (logins are cancelled).
package com.tencent.tauth;

public class UiError {
}
