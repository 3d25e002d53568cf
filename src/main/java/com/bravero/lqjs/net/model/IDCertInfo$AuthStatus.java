package com.bravero.lqjs.net.model;

/**
 * name() and valueOf() use the constant spellings exactly, including SUBMITED.
 */
public enum IDCertInfo$AuthStatus
{
    UNSUBMIT,
	SUBMITED,
	UNPASSED,
	AUTHED;
	
}
