package com.galraRex.kamengApp.bean

/** Reply of /login/getSendCode; no field is read. */
class BaseBeansss
