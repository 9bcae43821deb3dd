/*
 * Holds a Context and declares user add, delete, read and update calls that take a UserBean, a
 * list or an ID. As written, the add, delete and update methods return without effect, getAll
 * returns null, and getUserById returns a new UserBean for any ID.
 */
package com.telrozo.hanwei.db.dao;

import android.content.Context;

import com.telrozo.hanwei.bean.UserBean;

import java.util.List;

public class UserDao {

    private Context context = null;

    public UserDao(Context context) {
        this.context = context;
    }

    public void addUser(UserBean mUserBean) {
    }

    public void delete(UserBean mUserBean) {
    }

    public void deleteByIDs(List<Integer> ids) {
    }

    public void deleteList(List<UserBean> mUserList) {
    }

    public List<UserBean> getAll() {
        return null;
    }

    public UserBean getUserById(String ID) {
        return new UserBean();
    }

    public void updateUserByID(UserBean mUserBean, Integer ID) {
    }

    public void updateUser(UserBean mUserBean) {
    }

    public void updateUserByBuilder(UserBean mUserBean, Integer id) {
    }
}
