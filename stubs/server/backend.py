#!/usr/bin/env python3
"""Stand-in for the event app's backend, which can't be had here.

Answers the JSON-RPC 2.0 calls that the app makes (one HTTP POST each, to any path) from data
kept in memory, seeded from a JSON file given at the start. It stores what is sent and returns
what is stored. Prints "listening on port N" once it serves; --port 0 takes a free port.

    python3 stubs/server/backend.py --data stubs/server/sample.json --port 8080
"""
import argparse
import base64
import binascii
import copy
import datetime
import json
import sys
import threading
import time
import uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer


class RpcError(Exception):
    def __init__(self, code, message):
        super().__init__(message)
        self.code = code
        self.message = message


def stage_key(app_id, event_id):
    return app_id if event_id is None else "%s/%s" % (app_id, event_id)


class Backend:
    """The calls, each a method named after the call with '.' as '_'."""

    def __init__(self, data):
        self.data = copy.deepcopy(data)
        self.lock = threading.Lock()
        self.host = "localhost"

    def stage(self, app_id, event_id):
        stage = self.data["stages"].get(stage_key(app_id, event_id))
        if stage is None:
            raise RpcError(404, "Unknown stage")
        return stage

    def config_stage(self, appId, eventId=None):
        """The stage's config; the accounts attending the event are items of its attendees feature
        too, as attendees.list gives them."""
        config = self.stage(appId, eventId)["config"]
        if "features" not in config:
            return {"data": config}
        return {"data": dict(config, features=[
            dict(f, items=f.get("items", []) + self.event_accounts(eventId)) if f.get("type") == "attendees" else f
            for f in config["features"]])}

    def settings_hub(self, appId, eventId=None):
        return self.stage(appId, eventId).get("hubSettings", {})

    # --- Events of a container app: its groups for the signed-in attendee, search, leaving ---
    # The sample's "attendee" maps each app to the events its signed-in user attends (sign-in
    # itself is a plain stand-in: one user per app).

    def app_events(self, app_id):
        attendance = self.data.get("attendee", {}).get(app_id, {})
        events = []
        for event in self.data.get("events", {}).get(app_id, []):
            event = dict(event, attendee=attendance.get(event["id"]))
            for key in ("featured", "secret", "featuredFeatures"):
                event.pop(key, None)
            events.append((event, event["id"] in attendance))
        return events

    def events_list(self, appId):
        today = datetime.date.today().isoformat()
        featured_ids = {e["id"] for e in self.data.get("events", {}).get(appId, []) if e.get("featured")}
        events = sorted(self.app_events(appId), key=lambda pair: pair[0]["card"]["startDate"])
        return {
            "featured": [e for e, _ in events if e["id"] in featured_ids],
            "attended": [e for e, attends in events if attends],
            "upcoming": [e for e, _ in events if e["card"]["endDate"] >= today],
            "past": [e for e, _ in events if e["card"]["endDate"] < today][::-1],
        }

    def events_search(self, appId, query):
        return [e for e, _ in self.app_events(appId) if query.lower() in e["card"]["name"].lower()]

    def events_checkout(self, appId, eventId):
        attendance = self.data.get("attendee", {}).get(appId, {})
        if eventId not in attendance:
            raise RpcError(403, "Not attending the event")
        del attendance[eventId]
        return {"left": eventId}

    # --- Event card and joining an event ---
    # An event's card may name what joining asks for ("protection": "code" or "password"); the
    # event's "secret" holds it. The secret and the featured features (speakers, sponsors,
    # exhibitors) stay out of the lists: the card call returns the features.

    def find_event(self, app_id, event_id):
        for event in self.data.get("events", {}).get(app_id, []):
            if event["id"] == event_id:
                return event
        raise RpcError(404, "Unknown event")

    def events_card(self, appId, eventId):
        features = self.find_event(appId, eventId).get("featuredFeatures", [])
        event = next(e for e, _ in self.app_events(appId) if e["id"] == eventId)
        event["card"] = dict(event["card"], featuredFeatures=features)
        return event

    def events_join(self, appId, eventId, code=None):
        """Checks the user in to the event, where its code or password is the one sent."""
        event = self.find_event(appId, eventId)
        if not event["access"] or event["card"].get("registrationClosed"):
            raise RpcError(403, "Registration is closed")
        if event.get("secret") is not None and event["secret"] != code:
            raise RpcError(403, "Wrong event %s" % event["card"]["protection"])
        self.data.setdefault("attendee", {}).setdefault(appId, {})[eventId] = {"checkedIn": True}
        return {"joined": eventId}

    # --- Guide features: the user's briefcases (bookmarks, notes, ratings) of an event ---
    # The stand-in has one user: briefcases are kept per stage.

    def briefcase_sync(self, appId, eventId=None, briefcases=None):
        """Stores each briefcase sent in place of the one of its id; returns all that are stored."""
        self.stage(appId, eventId)
        for briefcase in briefcases or []:
            if not isinstance(briefcase, dict) or not isinstance(briefcase.get("id"), str) \
                    or not isinstance(briefcase.get("type"), str) \
                    or not briefcase["id"].startswith(briefcase["type"] + ":"):
                raise RpcError(400, "Invalid briefcase")
        stored = self.data.setdefault("briefcases", {}).setdefault(stage_key(appId, eventId), {})
        for briefcase in briefcases or []:
            stored[briefcase["id"]] = briefcase
        return list(stored.values())

    # --- Attendees and the attendee filter: the event's attendees (its attendees feature), its
    # badge tags, which tags and networks may filter, and the attendees a filter asks for ---
    NETWORKS = ("twitter", "linkedin", "facebook", "google", "chatter")

    def attendees_list(self, appId, eventId):
        features = self.stage(appId, eventId)["config"].get("features", [])
        return [a for f in features if f.get("type") == "attendees" for a in f.get("items", [])] \
            + self.event_accounts(eventId)

    def badge_tags(self, appId, eventId):
        return self.stage(appId, eventId).get("badgeTags", [])

    def attendees_availableFilters(self, appId, eventId):
        return self.stage(appId, eventId).get("attendeeFilters", {})

    def attendees_filter(self, appId, eventId, filter):
        """Attendees with one of the chosen tags (if any) who linked one of the chosen networks (if
        any); a tag or network the event does not let filter is refused."""
        allowed = self.attendees_availableFilters(appId, eventId)
        tags = filter.get("tags") or []
        networks = [n for n in self.NETWORKS if filter.get(n)]
        if any(t not in allowed.get("tags", []) for t in tags) or any(not allowed.get(n) for n in networks):
            raise RpcError(403, "Filter not allowed")
        return [a for a in self.attendees_list(appId, eventId)
                if (not tags or set(tags) & set(a.get("tags", [])))
                and (not networks or set(networks) & set(a.get("networks", [])))]

    # --- Schedule: quick polls of the sessions, one vote per device and poll ---
    # The sample's "polls" maps each stage to its quick polls; each poll names its session and
    # keeps its votes as device id -> answer id.

    def stage_polls(self, app_id, event_id):
        self.stage(app_id, event_id)
        return self.data.setdefault("polls", {}).get(stage_key(app_id, event_id), [])

    def poll_for(self, poll, device_id):
        """The poll as a device sees it: each answer's count of votes, and the device's answer."""
        votes = poll.setdefault("votes", {})
        return {"id": poll["id"], "question": poll["question"], "timeStamp": poll["timeStamp"],
                "answers": [{"id": a["id"], "title": a["title"],
                             "votes": sum(1 for v in votes.values() if v == a["id"])} for a in poll["answers"]],
                "myAnswer": votes.get(device_id)}

    def polls_list(self, appId, eventId, sessionId, deviceId=None):
        return {"quickPolls": [self.poll_for(p, deviceId) for p in self.stage_polls(appId, eventId)
                               if p["sessionId"] == sessionId]}

    def polls_vote(self, appId, eventId, pollId, answerId, deviceId):
        poll = next((p for p in self.stage_polls(appId, eventId) if p["id"] == pollId), None)
        if poll is None:
            raise RpcError(404, "Unknown poll")
        if not deviceId or answerId not in [a["id"] for a in poll["answers"]]:
            raise RpcError(400, "Invalid vote")
        if deviceId in poll.setdefault("votes", {}):
            raise RpcError(409, "Already voted")
        poll["votes"][deviceId] = answerId
        return self.poll_for(poll, deviceId)

    # --- Notifications: the user's notifications of a container app's events and of the app ---
    # Read and clear marks come as briefcases of the app's stage ("nc:read:<id>",
    # "nc:clear:<event id or null>"); what the user cleared is left out.

    def notifications_list(self, appId):
        """The user's notifications, newest first, but those cleared."""
        self.stage(appId, None)
        stored = self.data.get("briefcases", {}).get(stage_key(appId, None), {})
        cleared = {b["id"][len("nc:clear:"):]: b["attrs"]["version"] for b in stored.values() if b["type"] == "nc:clear"}
        found = [n for n in self.data.get("notifications", {}).get(appId, [])
                 if n["id"] > cleared.get(n.get("event") or "null", "")]
        return sorted(found, key=lambda n: n["timeStamp"], reverse=True)

    # --- settings and account: sign-in, profile, credentials, devices, logout ---
    # A plain stand-in for the sign-in service: it checks the email and password (or access
    # code) it stores and hands out a session per device; every other call names its session.

    def account(self, session):
        found = self.data.setdefault("sessions", {}).get(session or "")
        if found is None:
            raise RpcError(401, "Security error")
        return next(a for a in self.data["accounts"] if a["id"] == found["account"])

    def open_session(self, account, deviceId, deviceName):
        session = uuid.uuid4().hex
        self.data.setdefault("sessions", {})[session] = {
            "account": account["id"], "deviceId": deviceId, "deviceName": deviceName}
        return session

    def account_login(self, email, password, deviceId, deviceName):
        for account in self.data["accounts"]:
            if account.get("email") and account["email"].lower() == (email or "").lower() \
                    and account["password"] == password:
                return self.open_session(account, deviceId, deviceName)
        raise RpcError(403, "Wrong email or password")

    def account_accessCode(self, code, deviceId, deviceName):
        for account in self.data["accounts"]:
            if account.get("accessCode") and account["accessCode"] == code:
                return self.open_session(account, deviceId, deviceName)
        raise RpcError(403, "Wrong access code")

    def profile_get(self, session):
        account = self.account(session)
        return {"id": account["id"], "badge": account.get("badge"),
                "settings": account.setdefault("settings", {}),
                "social": {"brivivel": account.get("email")} if account.get("email") else {},
                "precreated": account.get("precreated", False)}

    def profile_settings(self, session, key, value):
        self.account(session).setdefault("settings", {})[key] = value
        return value

    def profile_update(self, session, name, position):
        attrs = self.account(session).setdefault("badge", {}).setdefault("attrs", {})
        attrs["name"], attrs["position"] = name, position
        return self.profile_get(session)

    def email_used(self, email):
        return any((a.get("email") or "").lower() == email.lower() or
                   (a.get("pendingEmail") or "").lower() == email.lower() for a in self.data["accounts"])

    def profile_connect(self, session, email, password):
        account = self.account(session)
        if account.get("email"):
            raise RpcError(403, "Permission denied")
        if self.email_used(email):
            raise RpcError(409, "Email is already used")
        account["email"], account["password"] = email, password
        return "ok"

    def account_changeCredentials(self, session, email, password):
        account = self.account(session)
        if account.get("precreated") or account.get("password") != password:
            raise RpcError(403, "Permission denied")
        if self.email_used(email):
            raise RpcError(409, "Email is already used")
        account["pendingEmail"] = email
        return "confirmation pending"

    def account_changePassword(self, session, oldPassword, newPassword):
        account = self.account(session)
        if account.get("password") != oldPassword:
            raise RpcError(403, "Permission denied")
        account["password"] = newPassword
        return "ok"

    def account_devices(self, session):
        account = self.account(session)
        mine = self.data["sessions"][session]["deviceId"]
        devices = {}
        for found in self.data["sessions"].values():
            if found["account"] == account["id"] and found["deviceId"] != mine:
                devices[found["deviceId"]] = {"id": found["deviceId"], "name": found["deviceName"]}
        return list(devices.values())

    def account_logoutDevice(self, session, deviceId):
        account = self.account(session)
        sessions = self.data["sessions"]
        for key in [k for k, v in sessions.items() if v["account"] == account["id"] and v["deviceId"] == deviceId]:
            del sessions[key]
        return "ok"

    def account_logout(self, session):
        self.account(session)
        del self.data["sessions"][session]
        return "ok"

    # --- Chat: attendees by id, messages between badges with paging, the blocks against the user ---
    # An account that attends an event is an attendee there, "eventId@accountId", with a badge
    # "accountId@eventId"; its settings and "chatBlocks" (the account ids it blocked) rule what it
    # is sent. Messages are kept in order of their ids, with the badge ids of sender and receiver.

    def event_accounts(self, eventId):
        return [self.account_attendee(account, eventId) for account in self.data["accounts"]
                if eventId in account.get("events", [])]

    def account_attendee(self, account, eventId):
        return {"id": "%s@%s" % (eventId, account["id"]), "badge": account["badge"],
                "profile": {"id": account["id"], "badge": account["badge"]}}

    def badge_account(self, badge_id):
        return next((a for a in self.data["accounts"] if (a.get("badge") or {}).get("id") == badge_id), None)

    def attendee_fetch(self, attendeeId):
        """The attendee of an id "eventId@profileId", the profile id being its badge id up to "@"."""
        event_id, _, profile_id = attendeeId.partition("@")
        for key in self.data["stages"]:
            app_id, _, stage_event = key.partition("/")
            if stage_event == event_id:
                for attendee in self.attendees_list(app_id, event_id):
                    if attendee["badge"]["id"].split("@")[0] == profile_id:
                        return dict(attendee, profile=attendee.get("profile") or {
                            "id": profile_id, "badge": attendee["badge"]})
        raise RpcError(404, "Unknown attendee")

    def find_badge(self, badge_id):
        for key in self.data["stages"]:
            app_id, _, event_id = key.partition("/")
            for attendee in self.attendees_list(app_id, event_id) if event_id else []:
                if attendee["badge"]["id"] == badge_id:
                    return attendee["badge"]
        raise RpcError(404, "Unknown badge")

    def chat_send(self, sender, receiver, text):
        """Stores the message unless the receiver blocked the sender or disabled messaging."""
        self.find_badge(sender), self.find_badge(receiver)
        sending, receiving = self.badge_account(sender), self.badge_account(receiver)
        if receiving and sending and sending["id"] in receiving.get("chatBlocks", []):
            raise RpcError(403, "You were blocked.")
        if receiving and str(receiving.get("settings", {}).get("disable_messaging")).lower() == "true":
            raise RpcError(403, "Recipient disabled messaging.")
        messages = self.data.setdefault("messages", [])
        message = {"id": "m%06d" % (len(messages) + 1), "rev": "1-" + uuid.uuid4().hex[:8],
                   "from": sender, "to": receiver, "text": text,
                   "createdAt": datetime.datetime.now(datetime.timezone.utc).strftime("%Y-%m-%dT%H:%M:%S.%f")[:-3] + "+0000"}
        messages.append(message)
        return {"id": message["id"], "rev": message["rev"]}

    def chat_messages(self, session, badge=None, before=None, limit=-1):
        """The user's messages (with one badge if given), newest first, from the message "before"
        back if given, at most limit of them if above 0."""
        mine = self.account(session)["badge"]["id"]
        found = [m for m in reversed(self.data.get("messages", []))
                 if mine in (m["from"], m["to"]) and (badge is None or badge in (m["from"], m["to"]))
                 and (before is None or m["id"] <= before)]
        return [{"id": m["id"], "rev": m["rev"], "entry": {
            "text": m["text"], "createdAt": m["createdAt"],
            "fromBadge": self.find_badge(m["from"]), "toBadge": self.find_badge(m["to"])}}
            for m in (found[:limit] if limit and limit > 0 else found)]

    def chat_blocks(self, session):
        """The blocks other accounts hold against the user, as chat block briefcases."""
        me = self.account(session)["id"]
        return [{"id": "chatBlock:" + me, "type": "chatBlock", "attrs": {"profileId": me},
                 "hidden": {"status": False}, "ownerId": a["id"]}
                for a in self.data["accounts"] if me in a.get("chatBlocks", [])]

    # --- Timeline: an event's posts, photos and groups of photos posted together, newest first;
    # posting a photo and editing an item's text, both the signed-in user's own. Photos are kept
    # in "media" (base64) and served at /media/<name>; an item's "media" becomes its URL. An edit
    # names the revision it was made on and is refused on another.

    def timeline_items(self, app_id, event_id):
        self.stage(app_id, event_id)
        return self.data.setdefault("timeline", {}).setdefault(stage_key(app_id, event_id), [])

    def with_urls(self, item):
        item = copy.deepcopy(item)
        for content in item["entry"] if item["type"] == "group" else [item]:
            media = content["entry"]["attrs"].pop("media", None)
            if media:
                content["entry"]["attrs"]["url"] = "http://%s/media/%s" % (self.host, media)
        return item

    def find_content(self, items, content_id):
        for item in items:
            for content in item["entry"] if item["type"] == "group" else [item]:
                if content["id"] == content_id:
                    return content
        raise RpcError(404, "Unknown timeline item")

    def timeline_list(self, appId, eventId):
        items = sorted(self.timeline_items(appId, eventId), key=lambda i: i["timeStamp"], reverse=True)
        return [self.with_urls(i) for i in items]

    def timeline_postPhoto(self, session, appId, eventId, image, text=None):
        account = self.account(session)
        items = self.timeline_items(appId, eventId)
        try:
            if not base64.b64decode(image, validate=True):
                raise ValueError("empty")
        except (binascii.Error, ValueError, TypeError):
            raise RpcError(400, "Invalid image")
        name = uuid.uuid4().hex + ".png"
        self.data.setdefault("media", {})[name] = image
        item = {"id": uuid.uuid4().hex, "type": "photo", "timeStamp": int(time.time() * 1000),
                "author": account.get("badge"),
                "entry": {"type": "photo", "rev": "1", "attrs": {"title": text, "media": name}, "attachments": []}}
        items.append(item)
        return self.with_urls(item)

    def timeline_edit(self, session, appId, eventId, id, rev, text, attachments=None):
        account = self.account(session)
        content = self.find_content(self.timeline_items(appId, eventId), id)
        if (content.get("author") or {}).get("id") != (account.get("badge") or {}).get("id"):
            raise RpcError(403, "Permission denied")
        entry = content["entry"]
        if entry["rev"] != rev:
            raise RpcError(409, "Edited meanwhile")
        entry["attrs"]["title"], entry["attachments"] = text, attachments or []
        entry["rev"] = str(int(entry["rev"]) + 1)
        return self.with_urls(content)

    def media(self, name):
        """The bytes of a stored photo, or None."""
        with self.lock:
            data = self.data.get("media", {}).get(name)
        return None if data is None else base64.b64decode(data)

    # methods that are not calls of the app
    HELPERS = ("call", "stage", "app_events", "account", "open_session", "email_used", "NETWORKS",
               "stage_polls", "poll_for", "find_event", "event_accounts", "account_attendee", "badge_account",
               "find_badge",
               "timeline_items", "with_urls", "find_content", "media", "host")

    def call(self, method, params):
        name = method.replace(".", "_")
        handler = getattr(self, name, None)
        if handler is None or method.startswith("_") or name in self.HELPERS:
            raise RpcError(-32601, "Method not found")
        with self.lock:
            return handler(**(params or {}))


def make_handler(backend):
    class Handler(BaseHTTPRequestHandler):
        def do_GET(self):
            data = backend.media(self.path[len("/media/"):]) if self.path.startswith("/media/") else None
            if data is None:
                self.send_error(404)
                return
            self.send_response(200)
            self.send_header("Content-Type", "image/png")
            self.send_header("Content-Length", str(len(data)))
            self.end_headers()
            self.wfile.write(data)

        def do_POST(self):
            backend.host = self.headers.get("Host", backend.host)
            request = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))) or b"{}")
            answer = {"jsonrpc": "2.0", "id": request.get("id")}
            try:
                answer["result"] = backend.call(request.get("method", ""), request.get("params"))
            except RpcError as e:
                answer["error"] = {"code": e.code, "message": e.message}
            except TypeError as e:
                answer["error"] = {"code": -32602, "message": "Invalid params: %s" % e}
            body = json.dumps(answer).encode()
            self.send_response(200)
            self.send_header("Content-Type", "application/json")
            self.send_header("Content-Length", str(len(body)))
            self.end_headers()
            self.wfile.write(body)

        def log_message(self, fmt, *args):
            sys.stderr.write("backend: %s\n" % (fmt % args))

    return Handler


def main():
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--data", required=True, help="JSON file that seeds the data")
    parser.add_argument("--port", type=int, default=8080)
    args = parser.parse_args()
    with open(args.data) as f:
        backend = Backend(json.load(f))
    server = ThreadingHTTPServer(("127.0.0.1", args.port), make_handler(backend))
    print("listening on port %d" % server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
