/*
 * Orders users by their letter string: "@" sorts first, then letters matching [A-Za-z]+, then all
 * others; within each group plain case-sensitive string order applies, so "Z" precedes "a".
 */
package com.velrevio.dnx.module_IECM.contact;

import java.util.Comparator;

/**
 *  对得到的数据进行字母排序
 */
public class CompareSort implements Comparator<User> {

    @Override
    public int compare(User lhs, User rhs) {
        if(lhs.getLetter().equals("@")||rhs.getLetter().equals("@")){
            if(lhs.getLetter().equals(rhs.getLetter()))
                return 0;
            return lhs.getLetter().equals("@")?-1:1;
        }else {
            //输入的不是字母0-9
            if(!lhs.getLetter().matches("[A-Za-z]+"))
                return  rhs.getLetter().matches("[A-Za-z]+") ? 1 : lhs.getLetter().compareTo(rhs.getLetter());//移到后面
            if(!rhs.getLetter().matches("[A-Za-z]+"))
                return  -1;//移到后面
            return lhs.getLetter().compareTo(rhs.getLetter());
        }
    }

}
