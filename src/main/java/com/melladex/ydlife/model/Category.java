/*
 * Describes a goods category at any depth, with a name, two icon fields and two child lists, all
 * through plain getters and setters. The adapter field holds a view object alongside the data.
 */
package com.melladex.ydlife.model;

import com.melladex.ydlife.ui.serve.easybuy.CategoryHomeItemAdapter;

import java.util.List;
import java.util.Map;

/**
 * A goods category of any level. thirdcatlist holds the raw third-level entries of a second-level
 * category; the adapter is a view cache and is neither sent nor serialised.
 */
public class Category extends BaseBean {
	private String goodscatid;
	private String goodscat_name;
	private String iconpic;
	private String icon;
	/**
	 * The entries are raw maps rather than Category objects, so callers read keys by name and cast
	 * the values. The list holds whatever the setter was given.
	 */
	private List<Map> thirdcatlist;
	/**
	 * indexCategories nests further Category objects, so a tree can be built down from one root
	 * category.
	 */
	private List<Category> indexCategories;
	/**
	 * Set the adapter after the object is built; it holds one adapter per category. Because the
	 * field is transient, a copy made through Java serialisation comes back with it null.
	 */
	private transient CategoryHomeItemAdapter adapter;

	public String getGoodscatid() {
		return goodscatid;
	}

	public void setGoodscatid(String goodscatid) {
		this.goodscatid = goodscatid;
	}

	public String getGoodscat_name() {
		return goodscat_name;
	}

	public void setGoodscat_name(String goodscat_name) {
		this.goodscat_name = goodscat_name;
	}

	public String getIconpic() {
		return iconpic;
	}

	public void setIconpic(String iconpic) {
		this.iconpic = iconpic;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public List<Map> getThirdcatlist() {
		return thirdcatlist;
	}

	public void setThirdcatlist(List<Map> thirdcatlist) {
		this.thirdcatlist = thirdcatlist;
	}

	public List<Category> getIndexCategories() {
		return indexCategories;
	}

	public void setIndexCategories(List<Category> indexCategories) {
		this.indexCategories = indexCategories;
	}

	public CategoryHomeItemAdapter getAdapter() {
		return adapter;
	}

	public void setAdapter(CategoryHomeItemAdapter adapter) {
		this.adapter = adapter;
	}

}
