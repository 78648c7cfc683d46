// Part of the stand-in for the Qiniu upload SDK: the reply template of an upload policy (Body);
// the app sets none, so the upload replies with its default fields.
package com.qiniu.common;

public class ReturnBody {
}
