/*
 * Holds path and pathVedio strings, width and height, the int codes chooseType, choosedType, type
 * and resourse, and the isLocation flag. The fields are declared between the accessors rather than
 * at the top of the class.
 */
package com.melladex.ydlife.model;

public class ImageBean extends BaseBean {
	/**
	 * Every int field defaults to 0, so an unset code cannot be told apart from an explicit 0.
	 */
	private int chooseType;
	
	public int getChooseType() {
		return chooseType;
	}

	public void setChooseType(int chooseType) {
		this.chooseType = chooseType;
	}

	public int getChoosedType() {
		return choosedType;
	}

	public void setChoosedType(int choosedType) {
		this.choosedType = choosedType;
	}

	private int choosedType;

	public String getPathVedio() {
		return pathVedio;
	}

	public void setPathVedio(String pathVedio) {
		this.pathVedio = pathVedio;
	}

	private String path;
	private String pathVedio;
	private int type;
	private int width;
	private int height;
	public int getResourse() {
		return resourse;
	}

	public void setResourse(int resourse) {
		this.resourse = resourse;
	}

	private int resourse;
	private boolean isLocation;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * The boolean gets the accessors isLocation and setLocation, so bean tools that derive
	 * property names from accessors see a property called location.
	 */
	public boolean isLocation() {
		return isLocation;
	}

	public void setLocation(boolean isLocation) {
		this.isLocation = isLocation;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}
}
