/*
 * Translates a vendor error code, given as a decimal string, into a Chinese message for display,
 * using one static method and a single string switch. Codes that share a meaning reach the same
 * assignment through fall-through labels. Two codes return the value the method starts with, and
 * every unlisted code returns a zero-length string. The method keeps no state between calls, so
 * callers only need to pass a non-null code string and use the returned text.
 */
package com.hb712.huanguantong.custom;

/**
 * Holds no fields and no instance members, so callers use the static method directly and never
 * need an instance.
 */
public class YingShiErrCodeToMessage {
    /**
     * Matches the whole argument exactly and case-sensitively against the labels below, so
     * "101001" matches but " 101001", "0101001" or the integer form of the code do not, and those
     * fall to the default branch. A null argument throws NullPointerException at the switch,
     * because a string switch calls hashCode on its operand. The return value is never null.
     */
    public static String code2Message(String errCode) {
        // This initial text is overwritten by every branch except the one shared by 320004 and
        // 400300, which breaks without assigning. It is also replaced by the default branch, so it
        // is the result only for those two codes.
        String message = "内存溢出";
        // A string switch dispatches on equals, so the order of the labels has no effect on which
        // branch runs. The Java compiler rejects a repeated label, so a code can appear only once
        // in the whole switch. To move a code to another message, delete its old label first.
        switch (errCode) {
            // Labels starting with 101 cover account registration and login: user names,
            // passwords, phone numbers, email addresses and verification codes. Each one maps to
            // its own message except 101013, which shares the next branch.
            case "101001":
                message = "用户名不合法";
                break;
            case "101002":
                message = "用户名已被占用";
                break;
            case "101003":
                message = "密码不合法";
                break;
            case "101004":
                message = "密码为同一字符";
                break;
            case "101006":
                message = "手机号码已经被注册";
                break;
            case "101007":
                message = "手机号未注册";
                break;
            case "101008":
                message = "手机号码不合法";
                break;
            case "101009":
                message = "用户名与手机不匹配";
                break;
            case "101010":
                message = "获取验证码失败";
                break;
            case "101011":
                message = "验证码错误";
                break;
            case "101012":
                message = "验证码失效";
                break;
            // These four labels have no statements of their own, so execution falls through to the
            // shared assignment. For example, "120608" enters at its label, runs nothing until the
            // assignment, and returns the same user-not-found text as "101013".
            case "101013":
            case "110004":
            case "120608":
            case "130001":
                message = "用户不存在";
                break;
            // One message names two possible causes, a wrong password or a wrong appKey, because
            // this single code does not tell them apart.
            case "101014":
                message = "密码不正确或者appKey不正确";
                break;
            case "101015":
                message = "用户被锁住";
                break;
            case "101021":
                message = "验证参数异常";
                break;
            case "101026":
                message = "邮箱已经被注册";
                break;
            case "101031":
                message = "邮箱未注册";
                break;
            case "101032":
                message = "邮箱不合法";
                break;
            case "101041":
                message = "获取验证码过于频繁";
                break;
            case "101043":
                message = "手机验证码输入错误超过规定次数";
                break;
            // Several device results exist in both a 102/105 form and a 120 form, and each pair
            // shares one branch. Examples are 102000 with 120002, 102007 with 120014, 105000 with
            // 120017, 105001 with 120013 and 105002 with 120010. Adding a message for only one
            // member of a pair means splitting its label out of the group.
            case "102000":
            case "120002":
                message = "设备不存在";
                break;
            case "102001":
                message = "摄像机不存在";
                break;
            // Six codes from five different prefixes share the device-offline message. For
            // example, "395404" falls through from its label to this assignment and returns the
            // same text as "102003".
            case "102003":
            case "120007":
            case "360012":
            case "361012":
            case "395404":
            case "400901":
                message = "设备不在线";
                break;
            case "102004":
                message = "设备异常";
                break;
            case "102007":
            case "120014":
                message = "设备序列号不正确";
                break;
            // Device timeouts are split across branches. 102009 is reported here, while 120008 and
            // 360011 share a separate device-response-timeout branch further down.
            case "102009":
                message = "设备请求响应超时异常";
                break;
            case "105000":
            case "120017":
                message = "设备已被自己添加";
                break;
            case "105001":
            case "120013":
                message = "设备已被别人添加";
                break;
            case "105002":
            case "120010":
                message = "设备验证码错误";
                break;
            // Labels starting with 107 concern invitations: missing, failing verification, wrong
            // user, not cancellable or deletable, self-invites and repeats.
            case "107001":
                message = "邀请不存在";
                break;
            case "107002":
                message = "邀请验证失败";
                break;
            case "107003":
                message = "邀请用户不匹配";
                break;
            case "107004":
                message = "无法取消邀请";
                break;
            case "107005":
                message = "无法删除邀请";
                break;
            case "107006":
                message = "不能邀请自己";
                break;
            case "107007":
                message = "重复邀请";
                break;
            // 110001 and 400002 come from different prefixes but return the same parameter-error
            // text.
            case "110001":
            case "400002":
                message = "参数错误";
                break;
            // Labels starting with 110 concern access tokens, appKeys, IP limits, signatures, call
            // quotas, pass-through permission and sub-accounts. Each one has its own message.
            case "110002":
                message = "accessToken异常或过期";
                break;
            case "110005":
                message = "appKey异常";
                break;
            case "110006":
                message = "ip受限";
                break;
            // Several messages in this range ask the user to upgrade to an enterprise edition.
            // That wording is only text: the method performs no check and returns nothing but the
            // string.
            case "110007":
                message = "调用接口总次数达到上限请升级企业版";
                break;
            case "110008":
                message = "签名错误";
                break;
            case "110009":
                message = "签名参数错误";
                break;
            case "110010":
                message = "签名超时";
                break;
            case "110011":
                message = "未开通萤石云服务";
                break;
            case "110012":
                message = "第三方账户与萤石账号已经绑定";
                break;
            case "110013":
                message = "应用没有权限调用此接口";
                break;
            case "110014":
                message = "APPKEY下对应的第三方userId和phone未绑定";
                break;
            case "110017":
                message = "appKey不存在";
                break;
            case "110018":
                message = "AccessToken与Appkey不匹配";
                break;
            case "110019":
                message = "密码错误";
                break;
            case "110020":
                message = "请求方法为空";
                break;
            case "110021":
                message = "ticket校验失败";
                break;
            case "110022":
                message = "透传目的地非法";
                break;
            case "110023":
                message = "appKey与bundleId不匹配";
                break;
            case "110024":
                message = "无透传权限";
                break;
            case "110025":
                message = "appKey被禁止使用通明通道";
                break;
            case "110026":
                message = "设备数量超出个人版限制，当前设备无法操作请升级企业版";
                break;
            case "110027":
                message = "appKey数量超出安全限制，升级企业版可取消限制";
                break;
            case "110028":
                message = "个人版账户抓图接口日调用次数超出限制请升级企业版";
                break;
            // The rate figure inside this message is part of the displayed text. Nothing in the
            // method counts calls or enforces it.
            case "110029":
                message = "调用频率超过个人版账户频率限制20次/分钟 请升级企业版";
                break;
            case "110030":
                message = "appKey和appSecret不匹配 请检查appKey和appSecret是否对应";
                break;
            case "110031":
                message = "子账户或萤石用户没有权限";
                break;
            case "110032":
                message = "子账户不存在";
                break;
            case "110033":
                message = "子账户未设置授权策略";
                break;
            case "110034":
                message = "子账户已存在";
                break;
            case "110035":
                message = "获取子账户AccessToken异常,子账户不存在或子账户不属于该开发者";
                break;
            case "110036":
                message = "子账户被禁用";
                break;
            case "110051":
                message = "无权限进行抓图";
                break;
            // Labels starting with 120 concern channels, devices, sharing, friends, alarms, cloud
            // space, door locks and temporary passwords. Some of these codes are placed in the
            // shared fall-through groups above instead of here.
            case "120001":
                message = "通道不存在";
                break;
            // Two adjacent codes share one message that says the parameters are abnormal and the
            // SDK version is too low.
            case "120003":
            case "120004":
                message = "参数异常，SDK版本过低";
                break;
            case "120005":
                message = "安全认证失败";
                break;
            // 120006 and 400031 share the network-error text, and 120008 and 360011 share the
            // device-response-timeout text. Each pairing crosses prefixes, so a search for one
            // code by range may miss its partner.
            case "120006":
            case "400031":
                message = "网络异常";
                break;
            case "120008":
            case "360011":
                message = "设备响应超时";
                break;
            case "120009":
                message = "子账号不能添加设备";
                break;
            case "120012":
                message = "设备添加失败";
                break;
            case "120015":
                message = "设备不支持该功能";
                break;
            case "120016":
                message = "当前设备正在格式化";
                break;
            case "120018":
                message = "该用户不拥有该设备";
                break;
            case "120019":
                message = "设备不支持云存储服务";
                break;
            // 120020 to 120024 and 120029 report combinations of online or offline with who added
            // the device. 120029 sits after 120028 rather than beside its siblings, but label
            // order has no effect on lookup.
            case "120020":
                message = "设备在线，被自己添加";
                break;
            case "120021":
                message = "设备在线，但是未被用户添加";
                break;
            case "120022":
                message = "设备在线，但是已经被别的用户添加";
                break;
            case "120023":
                message = "设备不在线，未被用户添加";
                break;
            case "120024":
                message = "设备不在线，但是已经被别的用户添加";
                break;
            case "120025":
                message = "重复申请分享";
                break;
            case "120026":
                message = "视频广场不存在该视频";
                break;
            case "120027":
                message = "视频转码失败";
                break;
            case "120028":
                message = "设备固件升级包不存在";
                break;
            case "120029":
                message = "设备不在线，但是已经被自己添加";
                break;
            case "120030":
                message = "该用户不拥有该视频广场视频";
                break;
            case "120031":
                message = "开启终端绑定，请在萤石客户端关闭终端绑定";
                break;
            case "120032":
                message = "该用户下通道不存在";
                break;
            case "120033":
                message = "无法收藏自己分享的视频";
                break;
            case "120034":
                message = "该用户下无设备";
                break;
            case "120090":
                message = "用户反馈失败";
                break;
            case "120095":
                message = "APP包下载失败";
                break;
            case "120096":
                message = "APP包信息删除失败";
                break;
            // 120101 to 120112 concern sharing with oneself, invitations, friends and friend
            // groups. Each code has its own message.
            case "120101":
                message = "视频不支持分享给本人";
                break;
            case "120102":
                message = "无相应邀请信息";
                break;
            case "120103":
                message = "好友已存在";
                break;
            case "120104":
                message = "好友不存在";
                break;
            case "120105":
                message = "好友状态错误";
                break;
            case "120106":
                message = "对应群组不存在";
                break;
            case "120107":
                message = "不能添加自己为好友";
                break;
            case "120108":
                message = "当前用户和所添加用户不是好友关系";
                break;
            case "120109":
                message = "对应分享不存在";
                break;
            case "120110":
                message = "好友群组不属于当前用户";
                break;
            case "120111":
                message = "好友不是等待验证状态";
                break;
            case "120112":
                message = "添加应用下的用户为好友失败";
                break;
            // 1202xx codes report failures on alarm or message records. 1203xx codes report
            // lookups by UUID or FID that found nothing, plus a device IP parse error.
            case "120201":
                message = "操作报警信息失败";
                break;
            case "120202":
                message = "操作留言信息失败";
                break;
            case "120301":
                message = "根据UUID查询报警消息不存在";
                break;
            case "120302":
                message = "根据UUID查询图片不存在";
                break;
            case "120303":
                message = "根据FID查询图片不存在";
                break;
            case "120305":
                message = "设备ip解析错误";
                break;
            // 1204xx codes cover user cloud space, directories, file records and cloud-storage
            // activation.
            case "120401":
                message = "用户云空间信息不存在";
                break;
            case "120402":
                message = "云空间操作失败";
                break;
            case "120403":
                message = "用户目录不存在";
                break;
            case "120404":
                message = "要操作的目标目录不存在";
                break;
            case "120405":
                message = "要删除的文件信息不存在";
                break;
            case "120406":
                message = "已开通云存储";
                break;
            case "120407":
                message = "开通记录失败";
                break;
            // 1205xx codes cover data retrieval, unlocking, indoor units, ringing, calls and
            // smart-lock operations.
            case "120500":
                message = "获取数据错误";
                break;
            case "120501":
                message = "开锁失败";
                break;
            case "120502":
                message = "室内机未收到呼叫";
                break;
            case "120503":
                message = "正在响铃";
                break;
            case "120504":
                message = "室内机正在通话";
                break;
            case "120505":
                message = "设备操作失败";
                break;
            case "120506":
                message = "非法命令";
                break;
            case "120507":
                message = "智能锁密码错误";
                break;
            case "120508":
                message = "开关锁失败";
                break;
            case "120509":
                message = "开关锁超时";
                break;
            case "120510":
                message = "智能锁设备繁忙";
                break;
            case "120511":
                message = "远程开锁功能未打开";
                break;
            // 1206xx codes cover temporary passwords and fingerprint-lock steps. 120608 is missing
            // from this run because it already shares the user-not-found branch, so a second label
            // for it here would not compile.
            case "120600":
                message = "临时密码数已达上限";
                break;
            case "120601":
                message = "添加临时密码失败";
                break;
            case "120602":
                message = "删除临时密码失败";
                break;
            case "120603":
                message = "该临时密码不存在";
                break;
            case "120604":
                message = "指纹锁射频通信失败,请稍后再试";
                break;
            case "120605":
                message = "其他用户正在认证中";
                break;
            // The 120s in this message is display text only. The method starts no timer.
            case "120606":
                message = "验证已启动,请在120s内进行本地验证和调用添加设备接口";
                break;
            case "120607":
                message = "删除用户失败";
                break;
            case "120609":
                message = "设备响应超时,门锁通信故障或者电量不足";
                break;
            case "120610":
                message = "获取临时密码列表失败";
                break;
            // Labels starting with 130 concern phone registration, SMS codes and terminal binding.
            // 130001 is handled in the earlier user-not-found group.
            case "130002":
                message = "手机号码已经注册";
                break;
            case "130003":
                message = "手机验证码错误";
                break;
            case "130004":
                message = "终端绑定操作失败";
                break;
            // 149999 and 150000 are generic data and server failures. Each has its own text.
            case "149999":
                message = "数据异常";
                break;
            case "150000":
                message = "服务器异常";
                break;
            // 160000 to 160011 cover pan-tilt control, rotation limits in four directions and
            // preset points. 160008 and 160012 are not listed, so they return the zero-length
            // default.
            case "160000":
                message = "设备不支持云台控制";
                break;
            case "160001":
                message = "用户无云台控制权限";
                break;
            case "160002":
                message = "设备云台旋转达到上限位";
                break;
            case "160003":
                message = "设备云台旋转达到下限位";
                break;
            case "160004":
                message = "设备云台旋转达到左限位";
                break;
            case "160005":
                message = "设备云台旋转达到右限位";
                break;
            case "160006":
                message = "云台当前操作失败";
                break;
            case "160007":
                message = "预置点个数超过最大值";
                break;
            case "160009":
                message = "正在调用预置点";
                break;
            case "160010":
                message = "该预置点已经是当前位置";
                break;
            case "160011":
                message = "预置点不存在";
                break;
            // 160013 to 160020 report upgrade, restart, snapshot and stream-encryption states.
            // 160023 to 160035 report subscriptions, people-counting configuration, busy device
            // states and card-key service purchases.
            case "160013":
                message = "设备版本已是最新";
                break;
            case "160014":
                message = "设备正在升级";
                break;
            case "160015":
                message = "设备正在重启";
                break;
            case "160016":
                message = "加密未开启，无须关闭";
                break;
            case "160017":
                message = "设备抓图失败";
                break;
            case "160018":
                message = "设备升级失败";
                break;
            case "160019":
                message = "加密已开启";
                break;
            case "160020":
                message = "不支持该命令";
                break;
            case "160023":
                message = "订阅操作失败";
                break;
            case "160024":
                message = "取消订阅操作失败";
                break;
            case "160025":
                message = "客流统计配置失败";
                break;
            case "160026":
                message = "设备处于隐私遮蔽状态";
                break;
            case "160027":
                message = "设备正在镜像操作";
                break;
            case "160028":
                message = "设备正在键控动作";
                break;
            case "160029":
                message = "设备处于语音对讲状态";
                break;
            // The 24-hour figure is part of the text only. No lockout is tracked here.
            case "160030":
                message = "卡密输入错误次数过多，24小时后再输入";
                break;
            case "160031":
                message = "卡密信息不存在";
                break;
            case "160032":
                message = "卡密状态不对或已过期";
                break;
            case "160033":
                message = "卡密非卖品，只能开通对应的绑定设备";
                break;
            case "160035":
                message = "购买云存储服务失败";
                break;
            // 160040 to 160057 report failures when adding devices under another device or
            // removing them: network reach, passwords, IP conflicts, stream types, bandwidth,
            // versions, channels, resolution and locked accounts.
            case "160040":
                message = "添加的设备不在同一局域网";
                break;
            case "160041":
                message = "添加的设备被其他设备关联或响应超时";
                break;
            case "160042":
                message = "添加的设备密码错误";
                break;
            case "160043":
                message = "添加的设备超出最大数量";
                break;
            case "160044":
                message = "添加的设备网络不可达超时";
                break;
            case "160045":
                message = "添加的设备的IP和其他通道的IP冲突";
                break;
            case "160046":
                message = "添加的设备的IP和本设备的IP冲突";
                break;
            case "160047":
                message = "码流类型不支持";
                break;
            case "160048":
                message = "带宽超出系统接入带宽";
                break;
            case "160049":
                message = "IP或者端口不合法";
                break;
            case "160050":
                message = "添加的设备版本不支持需要升级才能接入";
                break;
            case "160051":
                message = "添加的设备不支持接入";
                break;
            case "160052":
                message = "添加的设备通道号出错";
                break;
            case "160053":
                message = "添加的设备分辨率不支持";
                break;
            case "160054":
                message = "添加的设备账号被锁定";
                break;
            case "160055":
                message = "添加的设备取码流出错";
                break;
            case "160056":
                message = "删除设备失败";
                break;
            case "160057":
                message = "删除的设备未关联";
                break;
            // 160060 to 160063 concern address binding, traffic quota and live-stream state.
            case "160060":
                message = "地址未绑定";
                break;
            case "160061":
                message = "账户流量已超出或未购买，限制开通";
                break;
            case "160062":
                message = "该通道直播已开通";
                break;
            case "160063":
                message = "直播未使用或直播已关闭";
                break;
            // 160070 to 160073 report why a device or its cloud storage could not be transferred.
            case "160070":
                message = "设备不能转移给自己";
                break;
            case "160071":
                message = "设备不能转移，设备与其他设备存在关联关系";
                break;
            case "160072":
                message = "设备不能转移，通道被分享给其他用户或者分享到视频广场";
                break;
            case "160073":
                message = "云存储转移失败";
                break;
            // 160080 to 160084 report that the device is busy with sound-source location, cruise
            // tracks or turning privacy masking on or off.
            case "160080":
                message = "当前正在声源定位";
                break;
            case "160081":
                message = "当前正在轨迹巡航";
                break;
            case "160082":
                message = "设备正在响应本次声源定位";
                break;
            case "160083":
                message = "当前正在开启隐私遮蔽";
                break;
            case "160084":
                message = "当前正在关闭隐私遮蔽";
                break;
            // The 170 codes distinguish a refresh token that does not exist from one that has
            // expired.
            case "170003":
                message = "refreshToken不存在";
                break;
            case "170004":
                message = "refreshToken已过期";
                break;
            // 320001 and 400100 both return the unknown-error text, which is a different result
            // from the zero-length default for codes with no label.
            case "320001":
            case "400100":
                message = "未知错误";
                break;
            case "320002":
                message = "参数无效";
                break;
            case "320003":
                message = "暂不支持此操作";
                break;
            // Both labels fall into a branch that breaks without assigning. For "400300" the
            // method therefore returns the value set before the switch. Editing that initial
            // assignment changes the result for exactly these two codes.
            case "320004":
            case "400300":
                // keeps the initial message
                break;
            case "320005":
                message = "创建CAS session失败";
                break;
            case "320006":
                message = "创建cloud session失败";
                break;
            // Three codes from the 320, 361 and 395 ranges share the token-invalid text.
            case "320007":
            case "361008":
            case "395406":
                message = "token失效";
                break;
            // 320008 to 320022 report token-pool, reset, retry, P2P, initialisation, timeout,
            // decoding, cancellation, stream-key and play-window conditions.
            case "320008":
                message = "token池里面没有token,请传入token";
                break;
            case "320009":
                message = "传入新的INIT_PARAM并reset";
                break;
            case "320010":
                message = "请重试" ;
                break;
            // The 500-millisecond delay is part of the returned text only. The method does not
            // wait or retry.
            case "320011":
                message = "500毫秒后请重试" ;
                break;
            case "320012":
                message = "token池已满";
                break;
            case "320013":
                message = "P2P client超过限制";
                break;
            case "320014":
                message = "sdk未初始化";
                break;
            case "320015":
                message = "超时";
                break;
            case "320016":
                message = "正在打洞中" ;
                break;
            case "320017":
                message = "没有视频文件头";
                break;
            case "320018":
                message = "解码错误/超时";
                break;
            case "320019":
                message = "取消";
                break;
            case "320020":
                message = "播放过程中预连接被用户清除预操作信息";
                break;
            case "320021":
                message = "流加密码不对";
                break;
            case "320022":
                message = "未传入播放窗口";
                break;
            // 360001 to 360016 cover talk sessions and the TTS service: client timeouts, device
            // and internal errors, message errors, closed connections, privacy protection and
            // token checks.
            case "360001":
                message = "客户端请求超时";
                break;
            case "360002":
                message = "对讲发起超时";
                break;
            case "360003":
                message = "TTS的设备端发生错误";
                break;
            case "360004":
                message = "TTS内部发生错误";
                break;
            case "360005":
                message = "客户端发送的消息错误";
                break;
            case "360006":
                message = "客户端接收发生错误";
                break;
            case "360007":
                message = "TTS关闭了与客户端的连接";
                break;
            // 360010, 380077 and 400904 all return the device-busy-talking text. 361010 has its
            // own, similar message in a separate branch.
            case "360010":
            case "380077":
            case "400904":
                message = "设备正在对讲中";
                break;
            case "360013":
                message = "设备开启了隐私保护";
                break;
            case "360014":
                message = "token校验无权限";
                break;
            case "360016":
                message = "验证token失败";
                break;
            case "360102":
                message = "TTS初始化失败";
                break;
            // 361001 to 361024 report talk-server queueing and processing timeouts, device links,
            // URL, session, token and signalling-parse failures.
            case "361001":
                message = "对讲服务端排队超时";
                break;
            case "361002":
                message = "对讲服务端处理超时";
                break;
            case "361003":
                message = "设备链接对讲服务器超时";
                break;
            case "361004":
                message = "服务器内部错误";
                break;
            case "361005":
                message = "解析消息失败";
                break;
            case "361006":
                message = "请求重定向";
                break;
            case "361007":
                message = "请求url非法";
                break;
            case "361009":
                message = "设备验证码或者通信秘钥不匹配";
                break;
            case "361010":
                message = "设备已经在对讲";
                break;
            case "361011":
                message = "设备10s响应超时";
                break;
            case "361013":
                message = "设备开启隐私保护拒绝对讲";
                break;
            case "361014":
                message = "token无权限";
                break;
            case "361015":
                message = "设备返回session不存在";
                break;
            case "361016":
                message = "验证token其他异常错误";
                break;
            case "361017":
                message = "服务端监听设备建立端口超时";
                break;
            case "361018":
                message = "设备链路异常";
                break;
            case "361019":
                message = "对讲服务端不支持的信令消息";
                break;
            case "361020":
                message = "对讲服务端解析对讲请求未携带会话描述能力集";
                break;
            case "361021":
                message = "对讲服务端优先能力集结果为空";
                break;
            case "361022":
                message = "cas链路异常";
                break;
            case "361023":
                message = "对讲服务端分配对讲会话资源失败";
                break;
            case "361024":
                message = "对讲服务端解析信令消息失败";
                break;
            // 380xxx codes cover privacy protection, direct-stream connection limits, unsupported
            // commands, data reception and network timeouts.
            case "380011":
                message = "设备隐私保护中";
                break;
            case "380045":
                message = "设备直连取流连接数量过大";
                break;
            case "380047":
                message = "设备不支持该命令";
                break;
            case "380102":
                message = "数据接收异常";
                break;
            case "380205":
                message = "设备检测入参异常";
                break;
            case "380209":
                message = "网络连接超时";
                break;
            case "380212":
                message = "设备端网络连接超时";
                break;
            // 390001 to 390038 report stream-client errors: null or invalid inputs, message
            // parsing, memory, length checks, missing callbacks, socket resources, link state and
            // request timeouts to each server stage.
            case "390001":
                message = "通用错误返回";
                break;
            case "390002":
                message = "入参为空指针";
                break;
            case "390003":
                message = "入参值无效";
                break;
            case "390004":
                message = "信令消息解析非法";
                break;
            case "390005":
                message = "内存资源不足";
                break;
            case "390006":
                message = "协议格式不对或者消息体长度超过STREAM_MAX_MSGBODY_LEN";
                break;
            case "390007":
                message = "设备序列号长度不合法";
                break;
            case "390008":
                message = "取流url长度不合法";
                break;
            case "390009":
                message = "解析vtm返回vtdu地址不合法";
                break;
            case "390010":
                message = "解析vtm返回级联vtdu地址不合法";
                break;
            case "390011":
                message = "解析vtm返回会话标识长度不合法";
                break;
            case "390012":
                message = "vtdu返回流头长度不合法";
                break;
            case "390013":
                message = "vtdu会话长度非法";
                break;
            case "390014":
                message = "回调函数未注册";
                break;
            case "390015":
                message = "vtdu成功响应未携带会话标识";
                break;
            case "390016":
                message = "vtdu成功响应未携带流头";
                break;
            case "390017":
                message = "无数据流，尚未使用";
                break;
            case "390018":
                message = "信令消息体PB解析失败";
                break;
            case "390019":
                message = "信令消息体PB封装失败";
                break;
            case "390020":
                message = "申请系统内存资源失败";
                break;
            case "390021":
                message = "vtdu地址尚未获取到";
                break;
            case "390022":
                message = "客户端尚未支持";
                break;
            case "390023":
                message = "获取系统socket资源失败";
                break;
            case "390024":
                message = "上层填充的StreamSsnId不匹配";
                break;
            case "390025":
                message = "链接服务器失败";
                break;
            case "390026":
                message = "客户端请求未收到服务端应答";
                break;
            case "390027":
                message = "链路断开";
                break;
            case "390028":
                message = "没有取流链接";
                break;
            case "390029":
                message = "流成功停止";
                break;
            case "390030":
                message = "客户端防串流校验失败";
                break;
            case "390031":
                message = "应用层tcp粘包处理缓冲区满";
                break;
            case "390032":
                message = "无效状态迁移";
                break;
            case "390033":
                message = "无效客户端状态";
                break;
            case "390034":
                message = "向vtm取流流媒体信息请求超时";
                break;
            case "390035":
                message = "向代理取流请求超时";
                break;
            case "390036":
                message = "向代理保活取流请求超时";
                break;
            case "390037":
                message = "向vtdu取流请求超时";
                break;
            case "390038":
                message = "向vtdu保活取流请求超时";
                break;
            // The 3910xx, 3911xx and 3912xx runs are parallel. The same last digit means the same
            // socket step failed, and the prefix names which server it failed for. For example,
            // 391005, 391105 and 391205 each report an IP resolution failure for vtm, proxy and
            // vtdu respectively.
            case "391001":
                message = "vtm地址或端口非法";
                break;
            case "391002":
                message = "vtm生成文件描述符失败";
                break;
            case "391003":
                message = "vtm设置文件描述符非阻塞失败";
                break;
            case "391004":
                message = "vtm设置文件描述符阻塞失败";
                break;
            case "391005":
                message = "vtm解析服务器ip失败";
                break;
            case "391006":
                message = "vtm描述符select失败";
                break;
            case "391007":
                message = "vtm文件描述符不在可读中";
                break;
            case "391008":
                message = "vtm网络发生错误getsockopt";
                break;
            case "391009":
                message = "vtm描述符select超时";
                break;
            case "391101":
                message = "proxy地址或端口非法";
                break;
            case "391102":
                message = "proxy生成文件描述符失败";
                break;
            case "391103":
                message = "proxy设置文件描述符非阻塞失败";
                break;
            case "391104":
                message = "proxy设置文件描述符阻塞失败";
                break;
            case "391105":
                message = "proxy解析服务器ip失败";
                break;
            case "391106":
                message = "proxy描述符select失败";
                break;
            case "391107":
                message = "proxy文件描述符不在可读中";
                break;
            case "391108":
                message = "proxy网络发生错误getsockopt";
                break;
            case "391109":
                message = "proxy描述符select超时";
                break;
            case "391201":
                message = "vtdu地址或端口非法";
                break;
            case "391202":
                message = "vtdu生成文件描述符失败";
                break;
            case "391203":
                message = "vtdu设置文件描述符非阻塞失败";
                break;
            case "391204":
                message = "vtdu设置文件描述符阻塞失败";
                break;
            case "391205":
                message = "vtdu解析服务器ip失败";
                break;
            case "391206":
                message = "vtdu描述符select失败";
                break;
            case "391207":
                message = "vtdu文件描述符不在可读中";
                break;
            case "391208":
                message = "vtdu网络发生错误getsockopt";
                break;
            // Only the vtdu select timeout adds an instruction to retry later. The vtm and proxy
            // versions of the same step do not.
            case "391209":
                message = "vtdu描述符select超时，请稍候再试";
                break;
            // 395xxx codes report stream-media and signalling results such as missing recordings,
            // key mismatches, timeouts, privacy, connection limits, load limits and sharing
            // permissions.
            case "395000":
                message = "cas回复信令，发现内存已经释放，刷新重试";
                break;
            case "395400":
                message = "私有化协议vtm检测到非法参数，刷新重试";
                break;
            case "395402":
                message = "回放找不到录像文件";
                break;
            case "395403":
                message = "操作码或信令密钥与设备不匹配";
                break;
            case "395405":
                message = "流媒体向设备发送或接受信令超时/cas响应超时";
                break;
            case "395407":
                message = "客户端的URL格式错误";
                break;
            case "395409":
                message = "预览开启隐私保护";
                break;
            // The other code named inside this text is only words. The method does not forward
            // 395410 to the 395416 branch, and each code returns its own string.
            case "395410":
                message = "设备达到最大连接数(最新版本已调整为395416)";
                break;
            case "395411":
                message = "token无权限";
                break;
            case "395412":
                message = "session不存在";
                break;
            case "395413":
                message = "验证token其他异常";
                break;
            case "395415":
                message = "设备通道错误";
                break;
            case "395416":
                message = "设备达到最大连接数";
                break;
            case "395451":
                message = "设备不支持的码流类型";
                break;
            case "395452":
                message = "设备链接流媒体服务器失败，刷新重试";
                break;
            case "395500":
                message = "服务器处理失败，刷新重试";
                break;
            case "395501":
                message = "流媒体vtdu达到最大负载，请稍后重试";
                break;
            case "395503":
                message = "vtm返回分配vtdu失败，服务器负载达到上限，请稍后重试";
                break;
            case "395544":
                message = "设备返回无视频源，请检查设备是否接触良好";
                break;
            case "395545":
                message = "视频分享时间已经结束";
                break;
            case "395546":
                message = "vtdu返回达到取流并发路数限制，请升级为企业版";
                break;
            // 395560, 395557, 395600 to 395602, 395556 and 395530 appear out of numeric order. A
            // string switch matches by value, so their position does not change any result.
            case "395560":
                message = "蚂兵代理不支持的用户取流类型，会重定向到vtdu取流";
                break;
            case "395557":
                message = "回放服务器等待流头超时，刷新重试";
                break;
            case "395600":
                message = "分享设备不在分享时间内";
                break;
            case "395601":
                message = "群组分享用户没权限";
                break;
            case "395602":
                message = "群组分享权限变更";
                break;
            case "395556":
                message = "ticket取流验证失败";
                break;
            case "395530":
                message = "机房故障不可用，请稍后重试";
                break;
            case "395701":
                message = "cas信令返回格式错误，刷新重试";
                break;
            // 396001 to 396110 report client and device signalling errors. 396501 to 396520 report
            // device data-link and push-stream problems.
            case "396001":
                message = "客户端参数出错";
                break;
            case "396099":
                message = "客户端默认错误";
                break;
            case "396101":
                message = "不支持的命令";
                break;
            case "396102":
                message = "设备流头发送失败，刷新重试";
                break;
            case "396103":
                message = "cas/设备返回错误1";
                break;
            case "396104":
                message = "cas/设备返回错误-1";
                break;
            case "396105":
                message = "设备返回错误码3";
                break;
            case "396106":
                message = "设备返回错误码4";
                break;
            case "396107":
                message = "设备返回错误码5";
                break;
            case "396108":
                message = "cas信令回应重复";
                break;
            case "396109":
                message = "视频广场取消分享";
                break;
            case "396110":
                message = "设备信令默认错误";
                break;
            case "396501":
                message = "设备数据链路和实际链路不匹配，刷新重试";
                break;
            case "396502":
                message = "设备数据链路重复建立连接，刷新重试";
                break;
            case "396503":
                message = "设备数据链路端口不匹配，刷新重试";
                break;
            case "396504":
                message = "缓存设备数据链路失败，刷新重试";
                break;
            case "396505":
                message = "设备发送确认头消息重复，刷新重试";
                break;
            case "396506":
                message = "设备数据先于确定头部到达，刷新重试";
                break;
            case "396508":
                message = "设备数据头部长度非法，刷新重试或者重启设备";
                break;
            case "396509":
                message = "索引找不到设备数据管理块，刷新重试";
                break;
            case "396510":
                message = "设备数据链路vtdu内存块协议状态不匹配";
                break;
            case "396511":
                message = "设备数据头部没有streamkey错误";
                break;
            case "396512":
                message = "设备数据头部非法";
                break;
            case "396513":
                message = "设备数据长度过小";
                break;
            case "396514":
                message = "设备老协议推流头部没有streamkey错误";
                break;
            case "396515":
                message = "设备老协议推流数据非法";
                break;
            case "396516":
                message = "设备老协议索引找不到内存管理块";
                break;
            // 396515 and 396517 return identical text from separate branches, as do 396519 and
            // 396520. Editing one of these messages leaves its twin unchanged.
            case "396517":
                message = "设备老协议推流数据非法";
                break;
            case "396518":
                message = "设备数据包过大，刷新重试或者重启设备";
                break;
            case "396519":
                message = "设备推流链路网络不稳定";
                break;
            case "396520":
                message = "设备推流链路网络不稳定";
                break;
            // 400001 to 400037 and 400200 come from the player side: empty parameters, unsupported
            // talk, released resources, JSON parsing, device info, stream timeouts, verification
            // codes, surface holder and player SDK errors.
            case "400001":
                message = "参数为空";
                break;
            case "400025":
                message = "设备不支持对讲";
                break;
            case "400029":
                message = "没有初始化或资源被释放";
                break;
            case "400030":
                message = "json解析异常";
                break;
            case "400032":
                message = "设备信息异常为空";
                break;
            case "400034":
                message = "取流超时，刷新重试";
                break;
            case "400035":
                message = "设备已加密，需要输入验证码";
                break;
            case "400036":
                message = "播放验证码错误";
                break;
            case "400037":
                message = "surfacehold错误";
                break;
            case "400200":
                message = "player sdk出错";
                break;
            // 4009xx codes report token, terminal-binding and privacy conditions. 400901 and
            // 400904 are handled in the shared offline and talking groups above.
            case "400902":
                message = "accesstoken异常或失效";
                break;
            case "400903":
                message = "当前账号开启了终端绑定";
                break;
            case "400905":
                message = "设备开启了隐私保护，不允许预览、对讲等";
                break;
            // Any code without a label, including padded or zero-prefixed forms, gets a
            // zero-length string here rather than the initial text. Callers can test for an empty
            // result to detect an unmapped code.
            default:
                message = "";
                break;
        }
        // This is the only exit. The branch that does not assign returns the initial text, and
        // every other path returns the string assigned in the switch.
        return message;
    }
}
