/*
 * Turns a payment data map into product entries for the Alipay order string. Each
 * retrieveProductInfo call appends one ProductDetail built from the keys "sub" and "price" and
 * returns the growing list. Calling it again on the same instance adds more entries, so
 * PayZFBOLDActivity makes a fresh Products each time and uses index 0.
 */
package com.melladex.ydlife.pay.zfbold;

import java.util.ArrayList;
import java.util.Map;

/**
 * product info object
 */
public final class Products {

	ArrayList<ProductDetail> mproductlist;
	
	public Products(){
		mproductlist = new ArrayList<ProductDetail>();
	}
	
	
	public ArrayList<ProductDetail> retrieveProductInfo(Map<String,String> map_){
		ProductDetail productDetail = new ProductDetail();
		// A missing key leaves the field null; a null map throws NullPointerException.
		productDetail.subject =  map_.get("sub");
		productDetail.body =  map_.get("sub");
		productDetail.price =  map_.get("price");		
		mproductlist.add(productDetail);
		return mproductlist;
	}
	

	/**
	 * Inner (non-static) class, so each detail can only be made through a Products instance; resId
	 * is never set here.
	 */
	public class ProductDetail{
		
		public String subject;
		
		public String body;
		
		public String price;
		
		int resId;
		
		public ProductDetail(){		
		}
	}
	
}
