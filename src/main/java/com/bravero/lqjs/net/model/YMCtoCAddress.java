/*
 * Holds one shipping address: recipient name, phone and postcode, a default flag, a UI selection
 * flag, province, city and district as area objects, and a free-text street line. Two builder
 * methods join the area names, and optionally the street line, into one display string. The
 * deprecated string IDs are kept apart from the area objects, and nothing here keeps the two in
 * step. State can be changed through both the public fields and the setters.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;
import com.bravero.ymsdk.net.utils.TextUtils;

public class YMCtoCAddress extends BaseObject
{
	private static final long serialVersionUID = -4253044735460827805L;
	/**
	 * Setting these IDs leaves province, city and district untouched, and the reverse holds too;
	 * neither builder method reads them.
	 */
	@Deprecated
	private String provinceId;
	@Deprecated
	private String cityId;
	@Deprecated
	private String districtId;

	public String postcode;
	public String name;
	public String phoneNumber;

	public boolean isDefault;

	public YMCtoCArea province;
	public YMCtoCArea city;
	public YMCtoCArea district;
	public String address;

	public boolean displaySectedFlag;

	public String getAddress()
	{
		return address;
	}

	public YMCtoCArea getCity()
	{
		return city;
	}

	@Deprecated
	public String getCityId()
	{
		return cityId;
	}

	public YMCtoCArea getDistrict()
	{
		return district;
	}

	@Deprecated
	public String getDistrictId()
	{
		return districtId;
	}

	/**
	 * 获取当前地址的完整地址
	 */
	public final String getIntactAddress()
	{
		// Appends the province, city and district names and then the street line, in that order
		// and with no separator, skipping any null area, empty name or empty street. For example,
		// province "P", city null, district "D" and address "No.1" give "PDNo.1"; when all are
		// missing the result is an empty string, never null.
		StringBuffer buff = new StringBuffer();
		if(province != null && !TextUtils.isEmpty(province.name))
		{
			buff.append(province.name);
		}
		if(city != null && !TextUtils.isEmpty(city.name))
		{
			buff.append(city.name);
		}
		if(district != null && !TextUtils.isEmpty(district.name))
		{
			buff.append(district.name);
		}
		if(!TextUtils.isEmpty(address))
		{
			buff.append(address);
		}
		return buff.toString();
	}

	public String getName()
	{
		return name;
	}

	public String getPhoneNumber()
	{
		return phoneNumber;
	}

	public String getPostcode()
	{
		return postcode;
	}

	public YMCtoCArea getProvince()
	{
		return province;
	}
	
	public final String getProvinceCityDistrict(){
		// Uses the same joining rule as getIntactAddress but without the street line, and has its
		// own copy of the checks, so a change to one method does not reach the other.
		StringBuffer buff = new StringBuffer();
		if(province != null && !TextUtils.isEmpty(province.name))
		{
			buff.append(province.name);
		}
		if(city != null && !TextUtils.isEmpty(city.name))
		{
			buff.append(city.name);
		}
		if(district != null && !TextUtils.isEmpty(district.name))
		{
			buff.append(district.name);
		}
		return buff.toString();
	}

	@Deprecated
	public String getProvinceId()
	{
		return provinceId;
	}

	public boolean isDefault()
	{
		return isDefault;
	}

	public boolean isDisplaySectedFlag()
	{
		return displaySectedFlag;
	}

	public void setAddress(String address)
	{
		this.address = address;
	}

	public void setCity(YMCtoCArea city)
	{
		this.city = city;
	}

	@Deprecated
	public void setCityId(String cityId)
	{
		this.cityId = cityId;
	}

	public void setDefault(boolean isDefault)
	{
		this.isDefault = isDefault;
	}

	public void setDisplaySectedFlag(boolean displaySectedFlag)
	{
		this.displaySectedFlag = displaySectedFlag;
	}

	public void setDistrict(YMCtoCArea district)
	{
		this.district = district;
	}

	@Deprecated
	public void setDistrictId(String districtId)
	{
		this.districtId = districtId;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setPhoneNumber(String phoneNumber)
	{
		this.phoneNumber = phoneNumber;
	}

	public void setPostcode(String postcode)
	{
		this.postcode = postcode;
	}

	public void setProvince(YMCtoCArea province)
	{
		this.province = province;
	}

	@Deprecated
	public void setProvinceId(String provinceId)
	{
		this.provinceId = provinceId;
	}

}
