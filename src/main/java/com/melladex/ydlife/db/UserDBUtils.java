/*
 * Reads and writes the stored UserBean through ORMLite. Each instance takes a reference on the
 * shared DBHelper from OpenHelperManager, and the DAO is kept in a static field that later
 * instances reuse, so each construction should be paired with release(). Writes can first empty
 * the table, then set one field on the bean and create or update it.
 */
package com.melladex.ydlife.db;

import android.content.Context;

import com.melladex.ydlife.model.UserBean;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.List;

public class UserDBUtils {
	private DBHelper dbHelper;
	public static Dao<UserBean, Integer> dao = null;

	public UserDBUtils(Context context) {
		// Acquired on every construction, even when the dao is already set, which is why release()
		// is needed for each instance.
		dbHelper = OpenHelperManager.getHelper(context, DBHelper.class);
		if (dao == null) {
			try {
				dao = dbHelper.getDao(UserBean.class);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 创建或修改用户登录状态
	 * 
	 * @param isClear
	 * @param bean
	 * @param login_state
	 * @return
	 */
	public Dao.CreateOrUpdateStatus userCreateUpdate(boolean isClear, UserBean bean, boolean login_state) {
		Dao.CreateOrUpdateStatus sortsOrUpdateStatus = null;
		try {
			if (isClear) {
				// 删除整张表数，进行插入、修改操作
				DeleteBuilder<UserBean, Integer> deleteBuilder = dao.deleteBuilder();
				deleteBuilder.delete();
			}
			// The caller's bean is changed before the write, so it carries the new login state
			// even if the write throws.
			bean.setLogin_state(login_state);
			sortsOrUpdateStatus = dao.createOrUpdate(bean);
			List<UserBean> list = dao.queryForAll();
			if (list != null && list.size() > 0) {

			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return sortsOrUpdateStatus;

	}

	public Dao.CreateOrUpdateStatus userCreateUpdateImg(boolean isClear, UserBean bean, String imgurl) {
		Dao.CreateOrUpdateStatus sortsOrUpdateStatus = null;
		try {
			if (isClear) {
				// 删除整张表数，进行插入、修改操作
				DeleteBuilder<UserBean, Integer> deleteBuilder = dao.deleteBuilder();
				deleteBuilder.delete();
			}
			bean.setHeader(imgurl);
			sortsOrUpdateStatus = dao.createOrUpdate(bean);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return sortsOrUpdateStatus;

	}

	public UserBean getDbUserData() {
		// A fresh empty bean, not null, is returned when the table is empty or the query fails.
		UserBean userBean = new UserBean();
		try {
			List<UserBean> list = dao.queryForAll();
			if (list != null && list.size() > 0) {
				userBean = list.get(0);
			}
		} catch (SQLException e) {

		}
		return userBean;
	}

	/**
	 * The static dao is left set while the helper stays open, so later instances keep using it.
	 */
	public void release() {
		if (dbHelper != null) {
			OpenHelperManager.releaseHelper();
			if (!dbHelper.isOpen()) {
				dao = null;
			}
			// Clearing the field makes a second release() call do nothing, so the helper count is
			// not lowered twice.
			dbHelper = null;
		}
	}
}
