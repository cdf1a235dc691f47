package com.dranoza.ucenter.domain;

import com.dranoza.common.domain.BaseDomain;

/**
 * A user-center account, known by the id the server gives it.
 */
public class User extends BaseDomain<Integer> {
}
