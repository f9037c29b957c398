/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.fenvatro.quavifen.model.mine;

public class ShopList {
}
