package com.bravero.lqjs.net.model;

/**
 * Other is capitalised while the rest are lower case; name() and valueOf() use the spelling
 * exactly.
 */
public enum FeedBack$FeedType
{
    app,
    
    service,
    
    report,
    
    complaint,        
    
    Other,        
}
