/*
 * Model with no fields, so parsing JSON into it keeps no data.
 */
package com.caltara.base.mynet.bean;

public class AccountDetailBean {
}
